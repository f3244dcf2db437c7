package client;

import android.content.Context;

import weather.WeatherClient;

/** The one weather client of the process, made on first use from the application context. */
public final class WeatherClientProvider {
    private static WeatherClient client;

    private WeatherClientProvider() {
    }

    public static synchronized WeatherClient get(Context context) {
        if (client == null) {
            client = new WeatherClient(context.getApplicationContext());
        }
        return client;
    }
}
