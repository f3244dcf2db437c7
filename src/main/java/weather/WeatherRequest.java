/*
 * Fetches current weather for a location and hands the parsed result to a WeatherCallback. execute
 * sends location, language, unit and a gzip flag, with the client's common parameters, to the
 * weather/now path under WeatherConfig.baseUrl. NowResultCallback reads the status from the first
 * line and walks the B, N, RS and RL segments. It fills a WeatherNow with temperature, icon and
 * humidity, and reports success for status OK or NO_DATA and an error for any other status.
 */
package weather;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import api.WeatherApi;
import model.Language;
import model.ResultStatus;
import model.Unit;
import result.WeatherResponse;

public class WeatherRequest implements RequestCallbacks.Request {
    public final WeatherApi.WeatherCallback callback;
    public final WeatherClient client;
    public final String location;
    public final Language lang;
    public final Unit unit;

    public WeatherRequest(WeatherClient client, String location, Language lang, Unit unit, WeatherApi.WeatherCallback callback) {
        this.client = client;
        this.location = location;
        this.lang = lang;
        this.unit = unit;
        this.callback = callback;
    }

    @Override
    public void execute() {
        HashMap<String, String> params = new HashMap<>();
        params.put("location", this.location);
        params.put("lang", this.lang.getCode());
        params.put("unit", this.unit.getCode());
        params.put("gzip", "y");
        this.client.addCommonParams(params);
        app.location.WeatherClient.getInstance().fetchWeather(WeatherConfig.baseUrl + "weather/now", params, new NowResultCallback());
    }

    class NowResultCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(List<String> body) {
            // A null or empty body is a failure, as on the lookup path.
            if (body == null || body.size() <= 0) {
                if (WeatherRequest.this.callback != null) {
                    WeatherRequest.this.callback.onError(new RuntimeException(" Weather data is empty"));
                }
                return;
            }
            String[] lines = body.get(0).split("\n");
            WeatherResponse weatherResponse = new WeatherResponse();
            WeatherResponse.WeatherNow now = new WeatherResponse.WeatherNow();
            List<String> rs = new ArrayList<>();
            List<String> rl = new ArrayList<>();
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                if (i == 0) {
                    weatherResponse.status = ResultStatus.toEnum(line);
                }
                // Fields are prefixed by their length as three hex digits.
                if (line.startsWith("B")) {
                    line = line.substring(1);
                    // B holds two fields that are read only to move past them; their values are
                    // not stored.
                    for (int field = 0; field < 2; field++) {
                        if (TextUtils.isEmpty(line)) {
                            line = "000";
                        }
                        int length = Integer.valueOf(line.substring(0, 3), 16).intValue();
                        String skipped;
                        if (length > 0) {
                            skipped = line.substring(3, length + 3);
                        } else {
                            skipped = "";
                        }
                        TextUtils.isEmpty(skipped);
                        line = line.substring(length + 3);
                    }
                }
                // This check tests what is left of line after any B part, so a single line can
                // carry a B part followed by an N part.
                if (line.startsWith("N")) {
                    line = line.substring(1);
                    // Of the 15 N fields only field 1 (temperature), field 3 (icon) and field 9
                    // (humidity) are kept, and empty ones become null.
                    for (int field = 0; field < 15; field++) {
                        if (TextUtils.isEmpty(line)) {
                            line = "000";
                        }
                        // For example, "001a00225" gives "a" for field 0 and "25" for field 1,
                        // which becomes the temperature; the empty remainder then reads as "000",
                        // so later fields are null.
                        int length = Integer.valueOf(line.substring(0, 3), 16).intValue();
                        String value;
                        if (length > 0) {
                            value = line.substring(3, length + 3);
                        } else {
                            value = "";
                        }
                        if (TextUtils.isEmpty(value)) {
                            value = null;
                        }
                        line = line.substring(length + 3);
                        if (field != 1) {
                            if (field == 3) {
                                now.icon = value;
                            } else if (field == 9) {
                                now.humidity = value;
                            }
                        } else {
                            now.temperature = value;
                        }
                    }
                }
                // RS and RL parts are split on | and collected into rs and rl.
                if (line.startsWith("RS")) {
                    line = line.substring(2);
                    String[] rsParts = line.split("\\|");
                    rs.addAll(Arrays.asList(rsParts));
                }
                if (line.startsWith("RL")) {
                    String rlText = line.substring(2);
                    String[] rlParts = rlText.split("\\|");
                    rl.addAll(Arrays.asList(rlParts));
                }
            }
            // now is attached even when no N segment was seen.
            weatherResponse.now = now;
            WeatherApi.WeatherCallback weatherCallback = WeatherRequest.this.callback;
            if (weatherCallback != null) {
                // NO_DATA counts as success here, while the city lookup treats every status but OK
                // as an error.
                if (weatherResponse.status != ResultStatus.OK && weatherResponse.status != ResultStatus.NO_DATA) {
                    weatherCallback.onError(new RuntimeException(new StringBuilder(" Weather data is empty, ")
                            .append(weatherResponse.status).toString()));
                } else {
                    weatherCallback.onSuccess(weatherResponse);
                }
            }
        }

        @Override
        public void onFailure(Throwable failure) {
            WeatherApi.WeatherCallback weatherCallback = WeatherRequest.this.callback;
            if (weatherCallback != null) {
                // The failure is passed on as is, without the extra Throwable wrapping used on the
                // lookup path.
                weatherCallback.onError(failure);
            }
        }
    }
}
