/*
 * Adapts an OkHttp call to a TextCallback that must be a RequestCallbacks.TextForwarder. The body
 * is read as a string and passed to onText, while a failed call or failed read calls the
 * forwarder's FailureListener without the exception. Both paths run on the executor chosen by
 * WeatherClient, and nothing is dispatched when the callback or that executor is null. The HTTP
 * status is not checked, so any response with a readable body reaches onText.
 */
package app.location;

import java.io.IOException;

import weather.RequestCallbacks;
import weather.TextCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WeatherCallbackAdapter implements Callback {
  public final TextCallback callback;

  public WeatherCallbackAdapter(WeatherClient weatherClient, TextCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onFailure(Call call, final IOException e) {
    if (callback != null && WeatherClient.executor != null) {
      WeatherClient.executor.createExecutor().execute(new Runnable() {
        @Override
        public void run() {
          RequestCallbacks.FailureListener listener =
              ((RequestCallbacks.TextForwarder) callback).listener;
          if (listener != null) {
            listener.onFailure();
          }
        }
      });
    }
  }

  @Override
  public void onResponse(Call call, final Response response) {

    // The body is read inside the dispatched task, not on OkHttp's callback thread, so the
    // response stays open until that task runs.
    if (callback != null && WeatherClient.executor != null) {
      WeatherClient.executor.createExecutor().execute(new Runnable() {
        @Override
        public void run() {
          // If reading or forwarding fails, the listener gets onFailure, as for a failed call, and
          // the response is still closed afterwards.
          try {
            ((RequestCallbacks.TextForwarder) callback).onText(response.body().string());
          } catch (Exception e) { //读取失败时回调失败
            RequestCallbacks.FailureListener listener =
                ((RequestCallbacks.TextForwarder) callback).listener;
            if (listener != null) {
              listener.onFailure();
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
      });
    }
  }

}
