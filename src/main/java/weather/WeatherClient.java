/*
 * RequestCallbacks subclass used for weather requests, adding only a constructor taking a Context.
 */
package weather;

import android.content.Context;

public class WeatherClient extends RequestCallbacks {
    public WeatherClient(Context context) {
        super(context);
    }
}
