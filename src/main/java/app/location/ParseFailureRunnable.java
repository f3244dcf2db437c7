/*
 * Delivers an exception raised while reading a response to the request's ResultCallback on the
 * dispatch executor, wrapped in a RuntimeException that keeps it as the cause.
 */
package app.location;

public class ParseFailureRunnable implements Runnable {
  public final WeatherResponseCallback weatherResponseCallback;
  public final Exception e;

  public ParseFailureRunnable(WeatherResponseCallback weatherResponseCallback, Exception e) {
    this.weatherResponseCallback = weatherResponseCallback;
    this.e = e;
  }

  @Override
  public void run() {
    weatherResponseCallback.callback.onFailure(
        new RuntimeException(" Parse weather data (json format) occurred JSONException ", e));
  }
}
