/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on this machine
 * (the JDK's com.sun.net.httpserver) that answers the endpoints of the app's start path, the module
 * gate and sequential practice from what it was sent and what it holds: the users and tokens it
 * issued, and the data file beside it (stubs/backend/data.json). It also keeps each user's choice of
 * licence type, subject, region and coach status, and the feedback each user sent.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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

    /** A copy of the profile of the user the token was issued to; null for a token it does not know. */
    public JsonObject profile(String token) {
        JsonObject user = token == null ? null : users.get(token);
        return user == null ? null : user.getAsJsonObject("user").deepCopy();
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
            case "app/mnks/userCheck":
                return user == null ? loggedOut() : userCheck(user, body);
            case "appuser/queryUserVip":
                return user == null ? loggedOut() : ok(new JsonPrimitive(hasVip(user, body)));
            case "app/mnks/practice":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : ok(practiceHere(user, body));
            case "app/mnks/practice/next":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : ok(practiceNext(user, body));
            case "appuser/modifyMySelf":
                return user == null ? loggedOut() : ok(modifyMySelf(user, body));
            case "app/feedback/getModules":
                return user == null ? loggedOut() : ok(data.get("feedbackModules"));
            case "app/feedback/add":
                return user == null ? loggedOut() : addFeedback(user, body);
            case "app/feedback/feedbackManage":
                return user == null ? loggedOut() : ok(feedbackManage(user));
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
        // the subjects (licence type|subject) paid for: none, as payment is never made here
        user.add("vips", new JsonArray());
        // per subject: the question number reached and the answers given, by question number
        user.add("practice", new JsonObject());
        // the feedback the user sent, newest first
        user.add("feedbacks", new JsonArray());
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
        view.addProperty("hasVip", user.getAsJsonArray("vips").size() > 0);
        return view;
    }

    /** A module the data lists as VIP-only opens for a user with VIP for that subject; "666" otherwise. */
    private JsonObject userCheck(JsonObject user, JsonObject body) {
        boolean vipOnly = data.getAsJsonArray("vipModules").contains(new JsonPrimitive(String.valueOf(string(body, "moduleType"))));
        return vipOnly && !hasVip(user, body) ? failure("666", "开通VIP后可用") : ok(null);
    }

    private static boolean hasVip(JsonObject user, JsonObject body) {
        return user.getAsJsonArray("vips").contains(new JsonPrimitive(string(body, "licenseType") + "|" + string(body, "kskm")));
    }

    /** The user's sequential practice of the asked subject, begun at question 1 on the first ask. */
    private static JsonObject progress(JsonObject user, JsonObject body) {
        JsonObject practice = user.getAsJsonObject("practice");
        String kskm = string(body, "kskm");
        if (!practice.has(kskm)) {
            JsonObject progress = new JsonObject();
            progress.addProperty("index", 1);
            progress.add("answers", new JsonObject());
            practice.add(kskm, progress);
        }
        return practice.getAsJsonObject(kskm);
    }

    /** Where the user left the subject's practice (question 1 at first). */
    private JsonObject practiceHere(JsonObject user, JsonObject body) {
        return practice(user, body, progress(user, body).get("index").getAsInt());
    }

    /** Keeps the answer sent for the question left (if one was chosen) and moves on to the asked one. */
    private JsonObject practiceNext(JsonObject user, JsonObject body) {
        JsonObject progress = progress(user, body);
        JsonArray bank = bank(body);
        int current = Integer.parseInt(string(body, "currentIndex"));
        String dtda = string(body, "currentDtda");
        if (dtda != null && !dtda.isEmpty() && current >= 1 && current <= bank.size()
                && string(bank.get(current - 1).getAsJsonObject(), "stxh").equals(string(body, "currentStxh"))) {
            progress.getAsJsonObject("answers").addProperty(String.valueOf(current), dtda);
        }
        int next = Math.max(1, Math.min(bank.size(), Integer.parseInt(string(body, "next"))));
        progress.addProperty("index", next);
        return practice(user, body, next);
    }

    /** Question number `index` of the subject's bank, with the user's answer to it and the tally judged against the bank. */
    private JsonObject practice(JsonObject user, JsonObject body, int index) {
        JsonArray bank = bank(body);
        JsonObject answers = progress(user, body).getAsJsonObject("answers");
        JsonArray log = new JsonArray();
        int correct = 0, error = 0;
        for (int i = 1; i <= bank.size(); i++) {
            String given = string(answers, String.valueOf(i));
            if (given == null) {
                log.add(JsonNull.INSTANCE);
            } else if (given.equals(string(bank.get(i - 1).getAsJsonObject(), "answer"))) {
                log.add("c");
                correct++;
            } else {
                log.add("e");
                error++;
            }
        }
        JsonObject question = bank.get(index - 1).getAsJsonObject();
        JsonObject topic = question.deepCopy();
        topic.remove("topicAnaly");
        topic.addProperty("dtda", string(answers, String.valueOf(index)));
        JsonObject analyze = new JsonObject();
        analyze.add("topicAnaly", question.get("topicAnaly"));
        JsonObject result = new JsonObject();
        result.addProperty("currentIndex", index);
        result.addProperty("total", bank.size());
        result.addProperty("correct", correct);
        result.addProperty("error", error);
        result.addProperty("notAnswer", bank.size() - correct - error);
        result.add("log", log);
        result.add("topic", topic);
        result.add("topicAnalyze", analyze);
        return result;
    }

    /** Keeps the fields sent (the home header's city change sends the city alone); answers the profile. */
    private static JsonObject modifyMySelf(JsonObject user, JsonObject body) {
        JsonObject profile = user.getAsJsonObject("user");
        for (String key : new String[]{"city", "licenseType", "kskm", "hasCoach", "seekCoach"}) {
            JsonElement value = body == null ? null : body.get(key);
            if (value != null && !value.isJsonNull()) {
                profile.add(key, value);
            }
        }
        return profile;
    }

    /** Keeps a feedback with its text, module and pictures; a feedback without text is refused. */
    private JsonObject addFeedback(JsonObject user, JsonObject body) {
        String content = string(body, "content");
        if (content == null || content.trim().isEmpty()) {
            return failure("400", "请输入反馈内容");
        }
        String module = string(body, "module");
        boolean known = module == null;
        for (JsonElement item : data.getAsJsonArray("feedbackModules")) {
            known |= string(item.getAsJsonObject(), "code").equals(module);
        }
        if (!known) {
            return failure("400", "反馈模块不存在");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("feedbackId", user.getAsJsonObject("user").get("id").getAsString() + "-" + (user.getAsJsonArray("feedbacks").size() + 1));
        feedback.addProperty("feedbackTime", System.currentTimeMillis());
        feedback.addProperty("feedbackContent", content.trim());
        feedback.addProperty("module", module);
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 6; i++) {
            if (string(body, "img_" + i) != null) {
                images.add(string(body, "img_" + i));
            }
        }
        feedback.add("images", images);
        // no one has answered it yet
        feedback.addProperty("replyed", false);
        JsonArray kept = new JsonArray();
        kept.add(feedback);
        kept.addAll(user.getAsJsonArray("feedbacks"));
        user.add("feedbacks", kept);
        return ok(null);
    }

    /** The user's own feedback, newest first (no comments on public feedback are kept here). */
    private static JsonObject feedbackManage(JsonObject user) {
        JsonObject manage = new JsonObject();
        manage.add("myFeedback", user.getAsJsonArray("feedbacks").deepCopy());
        manage.add("myFeedbackShowComments", new JsonArray());
        return manage;
    }

    /** The questions of the asked subject. */
    private JsonArray bank(JsonObject body) {
        return data.getAsJsonObject("questions").getAsJsonArray(string(body, "kskm"));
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

    private static JsonObject noQuestions() {
        return failure("404", "暂无题目");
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
