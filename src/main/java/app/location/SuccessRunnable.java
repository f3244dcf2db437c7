/*
 * Passes the list built by WeatherResponseCallback, whose one element is the body text or null, to
 * ResultCallback.onSuccess on the dispatch executor.
 */
package app.location;

import java.util.List;

public class SuccessRunnable implements Runnable {
  public final WeatherResponseCallback weatherResponseCallback;
  public final List body;

  public SuccessRunnable(WeatherResponseCallback weatherResponseCallback, List body) {
    this.weatherResponseCallback = weatherResponseCallback;
    this.body = body;
  }

  @Override
  public void run() {
    weatherResponseCallback.callback.onSuccess(body);
  }
}
