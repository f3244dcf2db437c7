/*
 * Looks up a city from a location string and chains into a current-weather request. execute sends
 * the location, language, count, range and key, plus the client's common parameters, to the geo
 * lookup endpoint. LookupResultCallback parses the text reply: a status line, then RS, RL or
 * pipe-separated city entries of length-prefixed fields. With status OK it submits a
 * WeatherRequest for the first entry's id, using the owning WeatherLocationListener's client,
 * language, unit and callback. Every other outcome goes to that listener's weather callback as an
 * error.
 */
package weather;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import api.WeatherApi;
import app.model.StringHolder;
import model.Language;
import model.Range;
import model.ResultStatus;
import model.Unit;

public class CityLookupRequest implements RequestCallbacks.Request {
    public final WeatherApi.GeoCallback callback;
    public final CityLookupClient client;
    public final String location;
    public final Language lang;
    /**
     * Sent as the number parameter; WeatherLocationListener passes 10.
     */
    public final int number;
    public final Range range;

    public CityLookupRequest(CityLookupClient client, String location, Language lang, int number, Range range, WeatherApi.GeoCallback callback) {
        this.client = client;
        this.location = location;
        this.lang = lang;
        this.number = number;
        this.range = range;
        this.callback = callback;
    }

    @Override
    public void execute() {
        HashMap<String, String> params = new HashMap<>();
        params.put("location", this.location);
        params.put("lang", this.lang.getCode());
        params.put("number", String.valueOf(this.number));
        params.put("range", this.range.getCode());
        params.put("key", WeatherConfig.key);
        // The client is given the finished map, so its common parameters go out with this request.
        this.client.addCommonParams(params);
        // The lookup URL comes from the system property weather.geo.url when it is set, otherwise
        // from the built-in default.
        app.location.WeatherClient.getInstance().fetchWeather(System.getProperty("weather.geo.url", "https://geoapi.qweather.net/v2/sdk/city/lookup"), params, new LookupResultCallback());
    }

    class LookupResultCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(List<String> body) {
            if (body != null && body.size() > 0) {
                String[] lines = body.get(0).split("\n");
                ArrayList<StringHolder> holders = new ArrayList<>();
                ArrayList<String> rl = new ArrayList<>();
                ArrayList<String> rs = new ArrayList<>();
                ResultStatus status = null;
                for (int i = 0; i < lines.length; i++) {
                    String line = lines[i];
                    if (i == 0) {
                        status = ResultStatus.toEnum(line);
                    } else if (line.startsWith("RS")) {
                        rs.addAll(Arrays.asList(line.substring(2).split("\\|")));
                    } else if (line.startsWith("RL")) {
                        rl.addAll(Arrays.asList(line.substring(2).split("\\|")));
                    } else {
                        String[] entries = line.split("\\|");
                        for (int entry = 0; entry < entries.length; entry++) {
                            StringHolder holder = new StringHolder();
                            String rest = entries[entry];
                            // Each of the 13 fields is prefixed by its length as three hex digits.
                            for (int field = 0; field < 13; field++) {
                                // An empty remainder becomes "000", a zero-length field, so fields
                                // missing at the end of an entry come out null. For example,
                                // "003abc002xy" gives "abc" for field 0, "xy" for field 1 and null
                                // for each later field.
                                if (TextUtils.isEmpty(rest)) {
                                    rest = "000";
                                }
                                int length = Integer.valueOf(rest.substring(0, 3), 16);
                                String value;
                                if (length > 0) {
                                    value = rest.substring(3, length + 3);
                                } else {
                                    value = "";
                                }
                                if (TextUtils.isEmpty(value)) {
                                    value = null;
                                }
                                length += 3;
                                rest = rest.substring(length);
                                // Only field 1 is kept; on OK, field 1 of the first entry becomes
                                // the location of the weather request.
                                if (field == 1) {
                                    holder.text = value;
                                }
                            }
                            holders.add(holder);
                        }
                    }
                }
                WeatherApi.GeoCallback geoCallback = CityLookupRequest.this.callback;
                if (geoCallback != null) {
                    // Any status other than OK, NO_DATA included (it comes without cities), goes
                    // to the owning listener's weather callback as a wrapped error.
                    if (status != ResultStatus.OK) {
                        RuntimeException error = new RuntimeException("GeoBean data is empty, " + status);
                        // The GeoCallback must be a WeatherLocationListener.CityLookupCallback or
                        // the cast throws; the error is wrapped in a new Throwable, so getCause
                        // returns the RuntimeException.
                        WeatherApi.WeatherCallback weatherCallback = ((WeatherLocationListener.CityLookupCallback) geoCallback).owner.callback;
                        if (weatherCallback != null) {
                            weatherCallback.onError(new Throwable(error));
                        }
                    } else {
                        WeatherLocationListener.CityLookupCallback lookupCallback = (WeatherLocationListener.CityLookupCallback) geoCallback;
                        // Only the first parsed entry is used, so an OK reply is expected to carry
                        // at least one entry.
                        String cityId = holders.get(0).text;
                        WeatherLocationListener listener = lookupCallback.owner;
                        WeatherClient weatherClient = listener.weatherClient;
                        Language weatherLang = listener.lang;
                        Unit unit = listener.unit;
                        WeatherApi.WeatherCallback weatherCallback = listener.callback;
                        Objects.requireNonNull(weatherClient);
                        // The weather request uses the listener's own language and unit rather
                        // than the lookup's, and reports to the same weather callback.
                        weatherClient.submit(new WeatherRequest(weatherClient, cityId, weatherLang, unit, weatherCallback));
                    }
                }
            } else {
                // A null or empty body is reported the same way as a non-OK status, but without a
                // status in the message.
                WeatherApi.GeoCallback geoCallback = CityLookupRequest.this.callback;
                if (geoCallback != null) {
                    RuntimeException error = new RuntimeException("GeoBean data is empty");
                    WeatherApi.WeatherCallback weatherCallback = ((WeatherLocationListener.CityLookupCallback) geoCallback).owner.callback;
                    if (weatherCallback != null) {
                        weatherCallback.onError(new Throwable(error));
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable failure) {
            WeatherApi.GeoCallback geoCallback = CityLookupRequest.this.callback;
            if (geoCallback != null) {
                WeatherApi.WeatherCallback weatherCallback = ((WeatherLocationListener.CityLookupCallback) geoCallback).owner.callback;
                if (weatherCallback != null) {
                    // Transport failures are also wrapped in a new Throwable, so the original
                    // failure is its cause.
                    weatherCallback.onError(new Throwable(failure));
                }
            }
        }
    }
}
