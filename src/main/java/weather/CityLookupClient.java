/*
 * RequestCallbacks subclass used for city lookups, adding only a constructor taking a Context.
 */
package weather;

import android.content.Context;

public class CityLookupClient extends RequestCallbacks {
    public CityLookupClient(Context context) {
        super(context);
    }
}
