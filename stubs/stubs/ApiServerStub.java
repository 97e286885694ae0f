/*
 * Stand-in for the HTTP API and the log server, which can't be had: an HTTP server on 127.0.0.1
 * that issues a token per client and udid, keeps each user's device registrations with their time
 * windows, shows, cancels and removes them, counts the clicks of each apiPushId and keeps the
 * delivery events it receives. It answers {"apistatus":1,"result":...}, or
 * {"apistatus":0,"result":reason} to a request it can't serve.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServerStub implements Closeable {

    /** The user and client of each access token issued. */
    private static class Token {
        final String uid;
        final String clientId;

        Token(String uid, String clientId) {
            this.uid = uid;
            this.clientId = clientId;
        }
    }

    private final HttpServer server;
    private final Map<String, String> uids = new HashMap<String, String>();
    private final Map<String, Token> tokens = new HashMap<String, Token>();
    /** Each user's registrations: device id to its window. */
    private final Map<String, Map<String, JSONObject>> registrations = new HashMap<String, Map<String, JSONObject>>();
    private final Map<String, Integer> clicks = new HashMap<String, Integer>();
    private final List<JSONObject> events = new ArrayList<JSONObject>();

    /**
     * Port 0 takes a free one.
     */
    public ApiServerStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object result;
        int status = 1;
        try {
            result = serve(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("Authorization"),
                    exchange.getRequestHeaders().getFirst("X-Client-ID"), parseForm(exchange.getRequestBody()));
        } catch (IllegalArgumentException | JSONException e) {
            result = e.getMessage();
            status = 0;
        }
        byte[] body;
        try {
            body = new JSONObject().put("apistatus", status).put("result", result).toString().getBytes("UTF-8");
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
            }
        }
        return form;
    }

    private static String need(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name + " is missing");
        }
        return value;
    }

    private synchronized Object serve(String path, String accessToken, String clientId, Map<String, String> form)
            throws JSONException {
        if (path.equals("/app/token")) {
            String client = need(form, "client_id");
            need(form, "client_secret");
            String key = client + "/" + need(form, "udid");
            if (!uids.containsKey(key)) {
                uids.put(key, String.valueOf(uids.size() + 1));
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, new Token(uids.get(key), client));
            long now = System.currentTimeMillis() / 1000;
            return new JSONObject().put("uid", uids.get(key)).put("access_token", token).put("token_type", "bearer")
                    .put("expires_in", "7200").put("refresh_token", UUID.randomUUID().toString())
                    .put("create_time", String.valueOf(now)).put("update_time", String.valueOf(now));
        }
        if (path.equals("/logCollect/addMsgReachBatch")) {
            JSONArray batch = new JSONArray(need(form, "data"));
            for (int i = 0; i < batch.length(); i++) {
                events.add(batch.getJSONObject(i));
            }
            return batch.length();
        }
        Token token = tokens.get(accessToken);
        if (token == null || !token.clientId.equals(clientId)) {
            throw new IllegalArgumentException("invalid token");
        }
        if (path.equals("/push/sdk/updateClickNum")) {
            String apiPushId = need(form, "apiPushId");
            clicks.put(apiPushId, clicks.containsKey(apiPushId) ? clicks.get(apiPushId) + 1 : 1);
            return clicks.get(apiPushId);
        }
        String userId = need(form, "userid");
        if (!userId.equals(token.uid)) {
            throw new IllegalArgumentException("userid is not the token's user");
        }
        Map<String, JSONObject> devices = registrations.get(userId);
        if (path.equals("/push/register")) {
            if (devices == null) {
                devices = new LinkedHashMap<String, JSONObject>();
                registrations.put(userId, devices);
            }
            String deviceId = form.get("deviceid");
            // With no deviceid the user's registrations are cancelled: the user stays, its devices go.
            if (deviceId == null) {
                devices.clear();
                return "cancelled";
            }
            devices.put(deviceId, new JSONObject().put("deviceid", deviceId)
                    .put("starttime", form.containsKey("starttime") ? form.get("starttime") : "")
                    .put("endtime", form.containsKey("endtime") ? form.get("endtime") : ""));
            return deviceId;
        }
        if (devices == null) {
            throw new IllegalArgumentException("no registration for " + userId);
        }
        if (path.equals("/push/show")) {
            return new JSONArray(devices.values());
        }
        if (path.equals("/push/remove")) {
            registrations.remove(userId);
            return "removed";
        }
        throw new IllegalArgumentException("no such path " + path);
    }

    /** The registrations the stand-in holds for the user, as /push/show gives them. */
    public synchronized List<JSONObject> registrations(String userId) {
        Map<String, JSONObject> devices = registrations.get(userId);
        return devices == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(devices.values());
    }

    /** The delivery events the log stand-in received. */
    public synchronized List<JSONObject> events() {
        return new ArrayList<JSONObject>(events);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
