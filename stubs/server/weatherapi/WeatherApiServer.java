/*
 * Stand-in for the weather service the app calls (its city lookup https://geoapi.qweather.net/v2/sdk/city/lookup in
 * weather/CityLookupRequest and its current weather <base>weather/now in weather/WeatherRequest, base
 * https://devapi.qweather.net/v7/sdk/ from AppBootstrap), an outside server that can't be had. It serves both on
 * 127.0.0.1 in the line format the app's parsers read (status line, then length-prefixed fields) from the cities in
 * weather-api-data.json: a location given as "longitude,latitude" is answered for the nearest city of the file, a
 * city id for that city; anything else gets status 404. The app finds it through the system properties
 * weather.geo.url and weather.api.url.
 */
package weatherapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WeatherApiServer {
    public static final String GEO = "/v2/sdk/city/lookup";
    public static final String API = "/v7/sdk/";
    /** The city fields of a lookup entry, in the order the app's parser counts them (it keeps field 1, the id). */
    private static final String[] CITY_FIELDS = {"name", "id", "lat", "lon", "adm2", "adm1", "country", "tz", "utcOffset", "isDst", "type", "rank", "fxLink"};
    /** The current-weather fields, in the order of the reply's N block (the app keeps temp, icon and humidity). */
    private static final String[] NOW_FIELDS = {"obsTime", "temp", "feelsLike", "icon", "text", "wind360", "windDir", "windScale", "windSpeed", "humidity", "precip", "pressure", "vis", "cloud", "dew"};
    private static WeatherApiServer shared;

    private final HttpServer http;
    private final List<JsonObject> cities = new ArrayList<>();

    private WeatherApiServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(WeatherApiServer.class.getResourceAsStream("weather-api-data.json"), StandardCharsets.UTF_8)) {
            for (JsonElement city : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("cities")) {
                cities.add(city.getAsJsonObject());
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static WeatherApiServer start(int port) throws IOException {
        return new WeatherApiServer(port);
    }

    /** One server per test JVM (class loader) on a free port; sets weather.geo.url and weather.api.url to it. */
    public static synchronized WeatherApiServer forTests() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("weather.geo.url", shared.geoUrl());
            System.setProperty("weather.api.url", shared.apiUrl());
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        WeatherApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("-Dweather.geo.url=" + server.geoUrl() + " -Dweather.api.url=" + server.apiUrl());
    }

    public String geoUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + GEO;
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String location = query.getOrDefault("location", "");
        StringBuilder reply = new StringBuilder();
        if (path.equals(GEO)) {
            List<JsonObject> found = lookup(location);
            int number = Math.max(1, Math.min(20, parseInt(query.get("number"), 10)));
            if (found.isEmpty()) {
                reply.append("404");
            } else {
                reply.append("200\n");
                for (int i = 0; i < Math.min(number, found.size()); i++) {
                    if (i > 0) reply.append('|');
                    for (String field : CITY_FIELDS) reply.append(field(found.get(i), field));
                }
            }
        } else if (path.equals(API + "weather/now")) {
            List<JsonObject> found = lookup(location);
            if (found.isEmpty()) {
                reply.append("404");
            } else {
                JsonObject city = found.get(0), now = city.getAsJsonObject("now");
                reply.append("200\nB").append(field(now, "obsTime")).append(field(city, "fxLink")).append('N');
                for (String field : NOW_FIELDS) reply.append(field(now, field));
            }
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The cities for a location: "longitude,latitude" gives all cities nearest first, a city id that city. */
    private List<JsonObject> lookup(String location) {
        List<JsonObject> found = new ArrayList<>();
        String[] parts = location.split(",");
        if (parts.length == 2) {
            try {
                double lon = Double.parseDouble(parts[0].trim()), lat = Double.parseDouble(parts[1].trim());
                if (Math.abs(lon) > 180 || Math.abs(lat) > 90) return found;
                found.addAll(cities);
                found.sort(Comparator.comparingDouble(city -> distanceKm(lat, lon,
                        city.get("lat").getAsDouble(), city.get("lon").getAsDouble())));
            } catch (NumberFormatException ignored) {
            }
            return found;
        }
        for (JsonObject city : cities) {
            if (city.get("id").getAsString().equals(location)) found.add(city);
        }
        return found;
    }

    /** Great-circle distance (haversine) on a sphere of the earth's mean radius. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(a));
    }

    /** A field as the app reads it: its length in three hex digits, then the text ("000" when absent). */
    private static String field(JsonObject object, String name) {
        JsonElement value = object.get(name);
        String text = value == null || value.isJsonNull() ? "" : value.getAsString().replace("|", "").replace("\n", "");
        return String.format("%03x", text.length()) + text;
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
