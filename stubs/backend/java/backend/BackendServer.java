/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on this
 * machine (the JDK's) with the three calls of OnlineDoctorApi, answering in the BaseResponse shape
 * from a data file of authorized users (Username, Identity) and their Rooms. Device keys are made
 * and remembered while it runs; access tokens are the unsigned ones that the video-room stand-in
 * reads. Start: java ... backend.BackendServer [port, default 8080] [data file].
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    private final HttpServer server;
    private final List<User> users;
    private final Map<String, User> deviceKeys = new ConcurrentHashMap<>();

    static class User {
        String Username;
        String Identity;
        List<JsonObject> Rooms;
    }

    public BackendServer(int port, Path dataFile) throws IOException {
        users = new Gson().fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), new TypeToken<List<User>>() {
        }.getType());
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/deviceKey", exchange -> answer(exchange, this::deviceKey));
        server.createContext("/api/accessToken", exchange -> answer(exchange, this::accessToken));
        server.createContext("/api/chatList", exchange -> answer(exchange, this::chatList));
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /**
     * An unsigned token in the shape of a JWT: header.payload. with grants.identity in the payload.
     */
    public static String mintAccessToken(String identity) {
        JsonObject grants = new JsonObject();
        grants.addProperty("identity", identity);
        JsonObject payload = new JsonObject();
        payload.add("grants", grants);
        // The payload holds only grants.identity and iat, with no exp, jti, iss or sub claim and
        // an empty signature, unlike the video service's access tokens, which carry an expiry and
        // an HS256 signature.
        payload.addProperty("iat", System.currentTimeMillis() / 1000);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private JsonObject deviceKey(HttpExchange exchange) throws IOException {
        JsonElement id = body(exchange).get("ID");
        for (User user : users) {
            if (id != null && user.Username.equals(id.getAsString())) {
                String deviceKey = UUID.randomUUID().toString();
                deviceKeys.put(deviceKey, user);
                JsonObject result = new JsonObject();
                result.addProperty("DeviceKey", deviceKey);
                return success(result);
            }
        }
        return failure(1, "Bu telefon numarası yetkili değil.");
    }

    private JsonObject accessToken(HttpExchange exchange) throws IOException {
        User user = userOf(exchange.getRequestHeaders().getFirst("DeviceKey"));
        JsonElement userIdentity = body(exchange).get("userIdentity");
        if (user == null) {
            return failure(2, "Cihaz anahtarı geçersiz.");
        }
        if (userIdentity == null || !(user.Username.equals(userIdentity.getAsString()) || user.Identity.equals(userIdentity.getAsString()))) {
            return failure(3, "Kullanıcı bu cihaz anahtarına ait değil.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("Token", mintAccessToken(user.Identity));
        result.addProperty("Identity", user.Identity);
        return success(result);
    }

    private JsonObject chatList(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        User user = null;
        for (String parameter : query == null ? new String[0] : query.split("&")) {
            if (parameter.startsWith("deviceKey=")) {
                user = userOf(URLDecoder.decode(parameter.substring("deviceKey=".length()), StandardCharsets.UTF_8));
            }
        }
        if (user == null) {
            return failure(2, "Cihaz anahtarı geçersiz.");
        }
        return success(new Gson().toJsonTree(user.Rooms));
    }

    private User userOf(String deviceKey) {
        return deviceKey == null ? null : deviceKeys.get(deviceKey);
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        return new JsonParser().parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject success(JsonElement result) {
        JsonObject response = new JsonObject();
        response.addProperty("ResponseStatus", 0);
        response.addProperty("Message", "");
        response.add("Result", result);
        return response;
    }

    private static JsonObject failure(int status, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("ResponseStatus", status);
        response.addProperty("Message", message);
        return response;
    }

    private interface Call {
        JsonObject handle(HttpExchange exchange) throws IOException;
    }

    private static void answer(HttpExchange exchange, Call call) throws IOException {
        byte[] answer = call.handle(exchange).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream outputStream = exchange.getResponseBody()) {
            outputStream.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/backend/users.json");
        System.out.println("Backend stand-in listening at " + new BackendServer(port, dataFile).url());
    }
}
