/*
 * Builds GET requests for weather data and sends them asynchronously through a shared
 * OkHttpClient, with WeatherResponseCallback handling the result. getInstance lazily creates the
 * shared Gson, OkHttpClient, executor provider and client, so it must run before fetchWeather uses
 * httpClient and executor. Errors raised while building or enqueuing a request are reported to the
 * callback through the executor instead of being thrown.
 */
package app.location;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;

import java.util.Map;

import weather.WeatherConfig;
import weather.ResultCallback;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 天气请求接口
 */
public class WeatherClient {
  public volatile static WeatherClient instance;
  public volatile static OkHttpClient httpClient;
  public volatile static Gson gson;
  public volatile static ExecutorProvider executor;

  /**
   * The fields are filled under the class lock, and only those still null are created. Once
   * instance is set, the outer check skips the lock, and the volatile fields make the created
   * objects visible to other threads.
   */
  public static WeatherClient getInstance() {
    if (instance == null) {
      synchronized (WeatherClient.class) {
        if (gson == null) {
          gson = new Gson();
        }
        if (httpClient == null) {
          OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
          httpClient = new OkHttpClient(httpClientBuilder);
        }
        if (executor == null) {
          executor = ExecutorProvider.instance;
        }
        if (instance == null) {
          instance = new WeatherClient();
        }
      }
    }
    return instance;
  }

  /**
   * 请求天气
   *
   * @param url 路径
   * @param parameters 参数
   * @param callback 响应接口
   */
  public <T> void fetchWeather(String url, Map<String, String> parameters
      , final ResultCallback<T> callback) {

    try {
      // Parameters are appended in the map's iteration order, keys and values as given: url u with
      // city=a and unit=c yields u?city=a&unit=c, and an empty map leaves u unchanged.
      StringBuilder urlStringBuilder = new StringBuilder(url);
      boolean firstParam = true;
      for (String key : parameters.keySet()) {
        if (firstParam) {
          firstParam = false;
          urlStringBuilder.append("?").append(key).append("=").append(parameters.get(key));
        } else {
          urlStringBuilder.append("&").append(key).append("=").append(parameters.get(key));
        }
      }
      String urlString = urlStringBuilder.toString();
      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.method("GET", null);
      requestBuilder.url(urlString);
      requestBuilder.header("client", "android");
      requestBuilder.header("SdkVersion", "4.6");
      requestBuilder.header("version", Build.VERSION.RELEASE);
      Context context = WeatherConfig.context;
      // bid and keyId headers are sent only when WeatherConfig.context is set.
      if (context != null) {
        requestBuilder.header("bid", context.getPackageName());
        requestBuilder.header("keyId", WeatherConfig.publicId);
      }
      Request request = requestBuilder.build();
      Call httpCall = httpClient.newCall(request);
      httpCall.enqueue(new WeatherResponseCallback(this, callback));
    } catch (final Exception e) {
      if (executor != null) {
        executor.createExecutor().execute(new Runnable() {
          @Override
          public void run() {
            callback.onFailure(new RuntimeException(" Request weather data occurred unexpected exception ", e));
          }
        });
      }
    }
  }
}
