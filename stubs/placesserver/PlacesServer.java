// Stand-in for the Places web server (see README), which can't be had here. It answers the one
// call the app makes, GET /maps/api/place/search/json (IRestClient.getNearbyPlaces), on 127.0.0.1,
// from the places of the app's own src/main/res/raw/data.json.
package placesserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PlacesServer {

    public static final String DATA = "src/main/res/raw/data.json";
    static final int PAGE_SIZE = 20;
    static final double EARTH_RADIUS_M = 6371008.8;

    private final List<JsonObject> places = new ArrayList<>();
    /** The places that a next_page_token still has to give, by token. */
    private final Map<String, List<JsonObject>> pages = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Starts on the given port of 127.0.0.1; port 0 takes a free one. */
    public PlacesServer(int port, String dataJson) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataJson), StandardCharsets.UTF_8)) {
            for (JsonElement group : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("Explore")) {
                for (JsonElement element : group.getAsJsonObject().getAsJsonArray("places")) {
                    JsonObject data = element.getAsJsonObject();
                    JsonObject location = new JsonObject();
                    location.add("lat", data.get("latitude"));
                    location.add("lng", data.get("longitude"));
                    JsonObject geometry = new JsonObject();
                    geometry.add("location", location);
                    // Each result has only id, name, vicinity and geometry, far fewer fields than
                    // the Places service returns.
                    JsonObject place = new JsonObject();
                    place.addProperty("id", "place-" + places.size());
                    place.add("name", data.get("title"));
                    place.add("vicinity", data.get("description"));
                    place.add("geometry", geometry);
                    places.add(place);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // No key is asked for, while the Places service answers REQUEST_DENIED without one.
        server.createContext("/maps/api/place/search/json", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        byte[] body = answer(query).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(Map<String, String> query) {
        String token = query.get("pagetoken");
        if (token != null) {
            List<JsonObject> rest = pages.get(token);
            return rest == null ? status("INVALID_REQUEST") : page(rest);
        }
        double lat, lng, radius;
        try {
            String[] location = query.get("location").split(",");
            if (location.length != 2) {
                return status("INVALID_REQUEST");
            }
            lat = Double.parseDouble(location[0].trim());
            lng = Double.parseDouble(location[1].trim());
            // Any radius is taken; the Places service allows at most 50,000 metres.
            radius = Double.parseDouble(query.get("radius"));
        } catch (NullPointerException | NumberFormatException e) {
            return status("INVALID_REQUEST");
        }
        Map<JsonObject, Double> inRange = new IdentityHashMap<>();
        for (JsonObject place : places) {
            double distance = distance(lat, lng, place);
            if (distance <= radius) {
                inRange.put(place, distance);
            }
        }
        List<JsonObject> found = new ArrayList<>(inRange.keySet());
        // Results come nearest first, whereas the Places service ranks by prominence unless
        // rankby=distance is requested.
        found.sort(Comparator.comparingDouble(inRange::get));
        return found.isEmpty() ? status("ZERO_RESULTS") : page(found);
    }

    /** The first PAGE_SIZE places, and a token for the rest when some remain. */
    private JsonObject page(List<JsonObject> found) {
        JsonObject answer = status("OK");
        for (JsonObject place : found.subList(0, Math.min(PAGE_SIZE, found.size()))) {
            answer.getAsJsonArray("results").add(place);
        }
        if (found.size() > PAGE_SIZE) {
            String token = UUID.randomUUID().toString();
            // The token works at once and paging never ends; the Places service makes its tokens
            // valid only after a short delay and gives at most 60 results.
            pages.put(token, found.subList(PAGE_SIZE, found.size()));
            answer.addProperty("next_page_token", token);
        }
        return answer;
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.add("results", new JsonArray());
        return answer;
    }

    /** Great-circle distance in metres from (lat, lng) to the place. */
    static double distance(double lat, double lng, JsonObject place) {
        JsonObject location = place.getAsJsonObject("geometry").getAsJsonObject("location");
        double phi1 = Math.toRadians(lat);
        double phi2 = Math.toRadians(location.get("lat").getAsDouble());
        double dPhi = phi2 - phi1;
        double dLambda = Math.toRadians(location.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dPhi / 2), 2) + Math.cos(phi1) * Math.cos(phi2) * Math.pow(Math.sin(dLambda / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** By hand: PlacesServer [port [data.json]]; the default port is 8089. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        PlacesServer server = new PlacesServer(port, args.length > 1 ? args[1] : DATA);
        System.out.println("Places stand-in on http://127.0.0.1:" + server.getPort() + "/");
    }
}
