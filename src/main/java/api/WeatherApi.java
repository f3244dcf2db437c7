package api;

import result.WeatherResponse;
import weather.CityLookupClient;

/** The weather service's callbacks and its shared city-lookup client. */
public final class WeatherApi {
    public static CityLookupClient cityLookupClient;

    private WeatherApi() {
    }

    /** Answer of a city lookup; WeatherLocationListener.CityLookupCallback carries it on. */
    public interface GeoCallback {
    }

    public interface WeatherCallback {
        void onSuccess(WeatherResponse result);

        void onError(Throwable throwable);
    }
}
