/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on this machine
 * (the JDK's com.sun.net.httpserver) that answers the endpoints of the app's start path from what
 * it was sent and what it holds: the users and tokens it issued, and the data file beside it
 * (stubs/backend/data.json).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Backend {
    /** The users it registered, by the token it issued them. */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1000);
    private final List<String> paths = new ArrayList<>();
    private final JsonObject data;
    private HttpServer server;

    public Backend(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on 127.0.0.1 at a free port; returns the base URL the app's setting takes. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The advert the splash shows; null for none. */
    public void setAdvert(JsonObject advert) {
        if (advert == null) {
            data.remove("advert");
        } else {
            data.add("advert", advert);
        }
    }

    /** The newest version of the app it offers (the version check compares the app's with it). */
    public void setLatestVersion(String version) {
        data.getAsJsonObject("latestVersion").addProperty("version", version);
    }

    /** The paths asked for, in order. */
    public synchronized List<String> paths() {
        return new ArrayList<>(paths);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        synchronized (this) {
            paths.add(path);
        }
        JsonObject body = readBody(exchange.getRequestBody());
        JsonObject user = users.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
        JsonObject reply = answer(path, body, user);
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject body, JsonObject user) {
        switch (path) {
            case "appad/queryOne":
                return data.has("advert") ? ok(data.get("advert")) : failure("404", "暂无广告");
            case "app/checkVersion":
                return checkVersion(body);
            case "appuser/addGuest":
                return addGuest(body);
            case "appuser/getUserConfig":
                return user == null ? loggedOut() : ok(config(user));
            case "appuser/query":
                return user == null ? loggedOut() : ok(user.get("user"));
            case "app/userData/firstPage":
                return user == null ? loggedOut() : ok(firstPage(user, body));
            case "app/userData/firstPageEx":
                return user == null ? loggedOut() : ok(firstPageEx(body));
            case "app/userData/firstView":
                return user == null ? loggedOut() : ok(firstView(user));
            case "app/blog/getBlogPage":
                return user == null ? loggedOut() : ok(blogPage(body));
            default:
                return null;
        }
    }

    private JsonObject checkVersion(JsonObject body) {
        JsonObject latest = data.getAsJsonObject("latestVersion");
        JsonObject info = latest.deepCopy();
        // 1: a newer version than the one the app runs
        info.addProperty("status", newer(latest.get("version").getAsString(), string(body, "version")) ? 1 : 0);
        return ok(info);
    }

    private JsonObject addGuest(JsonObject body) {
        String token = UUID.randomUUID().toString();
        JsonObject profile = new JsonObject();
        profile.addProperty("id", String.valueOf(nextUserId.getAndIncrement()));
        profile.addProperty("userType", "0");
        profile.addProperty("city", string(body, "city"));
        profile.addProperty("address", string(body, "address"));
        profile.addProperty("kskm", "1");
        profile.addProperty("licenseType", "C1");
        JsonObject user = new JsonObject();
        user.add("user", profile);
        user.addProperty("readType", "1");
        user.addProperty("best", 0);
        user.addProperty("done", 0);
        user.addProperty("errors", 0);
        user.addProperty("studyDays", 1);
        users.put(token, user);
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.addProperty("userType", "0");
        login.addProperty("newbie", "true");
        login.add("user", profile);
        return ok(login);
    }

    private static JsonObject config(JsonObject user) {
        JsonObject config = new JsonObject();
        config.add("readType", user.get("readType"));
        return config;
    }

    private JsonObject firstPage(JsonObject user, JsonObject body) {
        JsonElement total = data.getAsJsonObject("questionTotals").get(string(body, "kskm"));
        JsonObject page = new JsonObject();
        page.add("best", user.get("best"));
        page.addProperty("process", user.get("done").getAsInt() + "/" + (total == null ? 0 : total.getAsInt()));
        page.add("errorNum", user.get("errors"));
        return page;
    }

    private JsonObject firstPageEx(JsonObject body) {
        JsonObject page = new JsonObject();
        page.add("blogList", ofSubject(data.getAsJsonArray("blogs"), string(body, "kskm")));
        page.add("feedbackList", ofSubject(data.getAsJsonArray("feedbacks"), string(body, "kskm")));
        return page;
    }

    /** The community's posts of the asked subject, a page at a time (pages count from 0). */
    private JsonObject blogPage(JsonObject body) {
        JsonArray all = ofSubject(data.getAsJsonArray("blogs"), string(body, "kskm"));
        int size = body.get("pageSize").getAsInt(), current = body.get("current").getAsInt();
        JsonArray records = new JsonArray();
        for (int i = current * size; i < Math.min(all.size(), (current + 1) * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("total", all.size());
        page.add("records", records);
        JsonObject reply = new JsonObject();
        reply.add("pageData", page);
        return reply;
    }

    private static JsonObject firstView(JsonObject user) {
        JsonObject view = new JsonObject();
        view.add("studyDay", user.get("studyDays"));
        view.addProperty("notReadMsg", 0);
        view.addProperty("notFinishOrder", 0);
        view.addProperty("hasVip", false);
        return view;
    }

    /** The items of one subject ("F", full score, takes them all). */
    private static JsonArray ofSubject(JsonArray items, String kskm) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (kskm == null || "F".equals(kskm) || kskm.equals(string(item.getAsJsonObject(), "kskm"))) {
                result.add(item);
            }
        }
        return result;
    }

    private static boolean newer(String latest, String current) {
        if (current == null || current.isEmpty()) {
            return true;
        }
        String[] a = latest.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("message", "ok");
        if (payload != null) {
            reply.add("data", payload);
        }
        return reply;
    }

    /** A token this server did not issue: the app treats 401 as logged out. */
    private static JsonObject loggedOut() {
        return failure("401", "登录已失效");
    }

    private static JsonObject failure(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8).trim();
        return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
    }
}
