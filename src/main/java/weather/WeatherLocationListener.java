/*
 * Turns a location update into a city lookup that later leads to a weather request.
 * onLocationChanged formats the coordinates, gets the shared CityLookupClient and submits a
 * CityLookupRequest. The request's CityLookupCallback points back to this listener, so the lookup
 * can reach its client, language, unit and callback. Without a context it reports an error to the
 * callback instead.
 */
package weather;

import android.content.Context;

import java.util.Objects;

import api.WeatherApi;
import model.Language;
import model.Range;
import model.Unit;
import app.location.LocationState;

public class WeatherLocationListener implements LocationState.LocationCallback {
    public final WeatherApi.WeatherCallback callback;
    public final Language lang;
    public final Unit unit;
    public final WeatherClient weatherClient;

    public WeatherLocationListener(WeatherClient weatherClient, WeatherApi.WeatherCallback callback, Language lang, Unit unit) {
        this.weatherClient = weatherClient;
        this.callback = callback;
        this.lang = lang;
        this.unit = unit;
    }

    @Override
    public void onLocationChanged(double longitude, double latitude) {
        // The context comes from the weather client and is needed to create the shared lookup
        // client.
        Context context = this.weatherClient.context;
        // Coordinates are sent as "longitude,latitude", for example "116.4,39.9".
        String location = String.valueOf(longitude) + ',' + latitude;
        WeatherApi.GeoCallback lookupCallback = new CityLookupCallback(this);
        Range range = Range.WORLD;
        // The lookup always uses world range and ZH_HANS; this listener's lang applies only to the
        // weather request that follows.
        Language lang = Language.ZH_HANS;
        if (context != null) {
            CityLookupClient lookupClient;
            // The lookup client is kept in the static WeatherApi.cityLookupClient and created once
            // under the WeatherApi class lock; the inner lock on the same monitor is reentrant.
            synchronized (WeatherApi.class) {
                if (WeatherApi.cityLookupClient == null) {
                    synchronized (WeatherApi.class) {
                        if (WeatherApi.cityLookupClient == null) {
                            WeatherApi.cityLookupClient = new CityLookupClient(context);
                        }
                    }
                }
                lookupClient = WeatherApi.cityLookupClient;
            }
            Objects.requireNonNull(lookupClient);
            // Passes 10 as the lookup's number parameter.
            lookupClient.submit(new CityLookupRequest(lookupClient, location, lang, 10, range, lookupCallback));
            return;
        }
        Throwable error = new Throwable(" Context can not be null ");
        WeatherApi.WeatherCallback weatherCallback = this.callback;
        if (weatherCallback != null) {
            weatherCallback.onError(new Throwable(error));
        }
    }

    /** City lookup callback that leads back to the listener which started the lookup. */
    public static class CityLookupCallback implements WeatherApi.GeoCallback {
        public final WeatherLocationListener owner;

        public CityLookupCallback(WeatherLocationListener owner) {
            this.owner = owner;
        }
    }
}
