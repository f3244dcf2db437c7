package weather;

import android.content.Context;

import java.util.Map;

/** Base of the weather service clients: runs their requests and adds the parameters every request carries. */
public class RequestCallbacks {
    public final Context context;

    /** One request; execute() sends it. */
    public interface Request {
        void execute();
    }

    public RequestCallbacks(Context context) {
        this.context = context;
    }

    public void submit(Request request) {
        request.execute();
    }

    public void addCommonParams(Map<String, String> params) {
        params.put("key", WeatherConfig.key);
    }
}
