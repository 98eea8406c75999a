package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the two scan web services, on 127.0.0.1 at the port that the system property
 * pokemap.scan.port names (8765 by default). Its sightings come from the JSON file that the system
 * property pokemap.sightings names: {"dateFormat", "radiusKm", "web": [...], "http": [...]}, each
 * sighting {"id", "pokemon" (web: its number, http: its name), "lat", "lng", "expiresIn" (seconds
 * from the server's start)}.
 * GET /web?box=swLat,swLng,neLat,neLng or /web?lat=..&amp;lng=.. answers {"pokemons": [...]} with the web
 * sightings inside the box or near the point; GET /http?lat=..&amp;lng=.. answers [...] with the http
 * sightings near the point.
 */
public class ScanServer {
    private final JSONObject sightings;
    private final long startMillis = System.currentTimeMillis();

    private ScanServer(JSONObject sightings) {
        this.sightings = sightings;
    }

    public static HttpServer start() throws IOException {
        String file = System.getProperty("pokemap.sightings");
        final ScanServer server;
        try {
            server = new ScanServer(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        } catch (org.json.JSONException e) {
            throw new IOException("Bad sightings file " + file, e);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("pokemap.scan.port", 8765)), 0);
        http.createContext("/", server::handle);
        http.start();
        return http;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        int status = 200;
        try {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            if (exchange.getRequestURI().getPath().equals("/web")) {
                body = new JSONObject().put("pokemons", web(query)).toString();
            } else if (exchange.getRequestURI().getPath().equals("/http")) {
                body = http(query).toString();
            } else {
                status = 404;
                body = "{}";
            }
        } catch (Exception e) {
            status = 400;
            body = "{}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONArray web(Map<String, String> query) throws Exception {
        JSONArray result = new JSONArray();
        JSONArray web = sightings.getJSONArray("web");
        double[] box = null;
        if (query.containsKey("box")) {
            String[] corners = query.get("box").split(",");
            box = new double[] {Double.parseDouble(corners[0]), Double.parseDouble(corners[1]),
                    Double.parseDouble(corners[2]), Double.parseDouble(corners[3])};
        }
        for (int i = 0; i < web.length(); i++) {
            JSONObject s = web.getJSONObject(i);
            boolean inside = box == null ? near(s, query)
                    : s.getDouble("lat") >= box[0] && s.getDouble("lat") <= box[2]
                    && s.getDouble("lng") >= box[1] && s.getDouble("lng") <= box[3];
            if (inside) {
                result.put(new JSONObject().put("latitude", s.getDouble("lat")).put("longitude", s.getDouble("lng"))
                        .put("disappear_time", expiry(s)).put("spawnpoint_id", s.getString("id"))
                        .put("pokemon_id", s.getLong("pokemon")));
            }
        }
        return result;
    }

    private JSONArray http(Map<String, String> query) throws Exception {
        JSONArray result = new JSONArray();
        JSONArray http = sightings.getJSONArray("http");
        SimpleDateFormat format = new SimpleDateFormat(sightings.getString("dateFormat"), Locale.US);
        for (int i = 0; i < http.length(); i++) {
            JSONObject s = http.getJSONObject(i);
            if (near(s, query)) {
                result.put(new JSONObject().put("spawn_id", s.getString("id"))
                        .put("expireAt", format.format(new Date(expiry(s))))
                        .put("lnglat", new JSONObject().put("coordinates", new JSONArray().put(s.getDouble("lng")).put(s.getDouble("lat"))))
                        .put("pokemon_id", s.getString("pokemon")));
            }
        }
        return result;
    }

    private long expiry(JSONObject sighting) throws Exception {
        return startMillis + sighting.getLong("expiresIn") * 1000;
    }

    /** Within radiusKm of the asked point, by the haversine distance. */
    private boolean near(JSONObject sighting, Map<String, String> query) throws Exception {
        double lat1 = Math.toRadians(Double.parseDouble(query.get("lat")));
        double lat2 = Math.toRadians(sighting.getDouble("lat"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(sighting.getDouble("lng") - Double.parseDouble(query.get("lng")));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a)) <= sightings.getDouble("radiusKm");
    }

    private static Map<String, String> parse(String query) throws Exception {
        Map<String, String> result = new HashMap<>();
        if (query == null) return result;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return result;
    }
}
