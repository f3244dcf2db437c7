package result;

import model.ResultStatus;

/** The current weather (weather/now) as WeatherRequest parses it. */
public class WeatherResponse {
    public ResultStatus status;
    public WeatherNow now;

    public static class WeatherNow {
        public String temperature;
        public String humidity;
        public String icon;
    }
}
