/*
 * Receives OkHttp's result for a weather request and reports it to the ResultCallback on the
 * executor chosen by WeatherClient. It does so through IoFailureRunnable, SuccessRunnable or
 * ParseFailureRunnable, and dispatches nothing when the callback or that executor is null.
 */
package app.location;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import weather.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WeatherResponseCallback implements Callback {
  public final ResultCallback callback;

  public WeatherResponseCallback(WeatherClient weatherClient, ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onFailure(Call call, final IOException e) {
    if (callback != null && WeatherClient.executor != null) {
      WeatherClient.executor.createExecutor().execute(new IoFailureRunnable(this, e));
    }
  }

  @Override
  public void onResponse(Call call, Response response) {
    // The whole body is read into a string here, on OkHttp's thread, so closing the response in
    // finally before the success task runs loses no data. A response without a body yields a list
    // holding null, and the HTTP status is not checked.
    try {
      ResponseBody httpResponseBody = response.body();
      final List responseBody = new ArrayList<String>();
      responseBody.add((httpResponseBody != null) ? httpResponseBody.string() : null);
      if (callback != null && WeatherClient.executor != null) {
        WeatherClient.executor.createExecutor().execute(new SuccessRunnable(this, responseBody));
      }
    } catch (final Exception e) {
      if (callback != null && WeatherClient.executor != null) {
        WeatherClient.executor.createExecutor().execute(new ParseFailureRunnable(this, e));
      }
    } finally {
      try {
        if (response != null) {
          response.close();
        }
      } catch (Exception ignore) { //可能出现的异常
      }
    }

  }

}
