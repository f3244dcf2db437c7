/*
 * Delivers a network failure to the request's ResultCallback on the dispatch executor, wrapping
 * the IOException in a RuntimeException that keeps it as the cause.
 */
package app.location;

import java.io.IOException;

public class IoFailureRunnable implements Runnable {
  public final WeatherResponseCallback weatherResponseCallback;
  public final IOException e;

  public IoFailureRunnable(WeatherResponseCallback weatherResponseCallback, IOException e) {
    this.weatherResponseCallback = weatherResponseCallback;
    this.e = e;
  }

  @Override
  public void run() {
    weatherResponseCallback.callback.onFailure(
        new RuntimeException(" Request weather data occurred IOException ", e));
  }
}
