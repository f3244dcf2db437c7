package weather;

import android.content.Context;

/** The weather service's settings, written at start-up (AppBootstrap) and read by the weather requests. */
public final class WeatherConfig {
    public static Context context;
    public static String publicId;
    public static String key;
    public static String baseUrl;

    private WeatherConfig() {
    }
}
