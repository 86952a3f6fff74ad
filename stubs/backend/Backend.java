/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on this machine
 * (the JDK's com.sun.net.httpserver) that answers the endpoints of the app's start path, the module
 * gate, sequential practice and the review of its answers, topic practice (the topics of data.json
 * group the bank's questions), the wrong-answer book, the favourites, the mock exam and the community
 * from what it was sent and what it holds: the users and tokens it issued (each user's wrong answers
 * in sequential practice, their answers in each topic, the questions they collected, their exams), each post's likes, collects,
 * views and comments, and the data file beside it (stubs/backend/data.json). The mock exam is a
 * paper of the subject's whole question bank, scored on hand-in by the app's own rule (100 / total
 * points per correct answer, 90 to pass). It also keeps each user's choice of licence type,
 * subject, region and coach status, and the feedback each user sent. A login code asked for a phone
 * is kept for that phone (no SMS can be sent here: tests read it with lastCode); signing in with it
 * makes the user of that phone the first time (a newbie) and finds the same user afterwards.
 * The ability test is a paper of the same bank, scored the same way; the study plan is made from
 * the user's last test (the kinds of question most answered wrong), their practice, wrong-answer
 * book and exams; the study statistics count the same practice, favourites, wrong answers and exams.
 * Public feedback (data "feedbacks") keeps the comments users add under it; each user has messages
 * (a welcome on sign-up, one for each answer the service gives to their feedback), unread until
 * marked read. A user's city, nickname and avatar are kept as sent; codes to change the phone or
 * to cancel the account are kept per phone like the login codes (tests read them with
 * lastVerifyCode); a cancelled account is gone with its tokens.
 * The traffic signs (data "trafficSigns", by group) are listed with each user's share of them read;
 * the traffic law texts (data "lawRules") are listed with the address of a page it serves for each
 * (lawRule/<id>, plain text as HTML).
 * New posts (addBlog) join the data's posts; images uploaded (app/oss/uploadBatch) are kept and
 * served back at the addresses it gave. Each user's own lists (their posts, the posts they liked,
 * collected or commented on), reports of posts, and the users they blocked, whose posts leave their
 * feed.
 * It sells the VIP kinds of data "vipProducts" (per licence type and subject; the marquee names the
 * buyers of data "vipBuyers" and the users holding that VIP) and keeps each user's orders; no
 * payment host is here, so an order stays unpaid (until cancelled) and grants no VIP.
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
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Backend {
    /** The users it registered, by the token it issued them. */
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    final AtomicInteger nextUserId = new AtomicInteger(1000);
    /** The users who signed in with a phone, by phone; the login code last sent to each phone, until used. */
    final Map<String, JsonObject> phoneUsers = new ConcurrentHashMap<>();
    final Map<String, String> loginCodes = new ConcurrentHashMap<>();
    /** The code last sent to a phone to change the account's phone or to cancel the account, until used. */
    final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    /** Per post id: who liked it, who collected it (user ids), how often it was viewed, its comments. */
    final Map<String, JsonObject> blogStates = new ConcurrentHashMap<>();
    final AtomicInteger nextCommentId = new AtomicInteger(1);
    final AtomicInteger nextBlogId = new AtomicInteger(1);
    /** The files uploaded (post images), by the name the server gave them. */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final AtomicInteger nextUploadId = new AtomicInteger(1);
    /** Per public feedback (feedbackShowId): the comments users added under it. */
    final Map<String, JsonArray> feedbackStates = new ConcurrentHashMap<>();
    final AtomicInteger nextMessageId = new AtomicInteger(1);
    final AtomicInteger nextOrderId = new AtomicInteger(1);
    final List<String> paths = new ArrayList<>();
    final JsonObject data;
    HttpServer server;
    String base;

    /** The endpoints of an area kept in a file of its own: null for a path it does not serve. */
    interface Area {
        JsonObject answer(String path, JsonObject body, JsonObject user);
    }

    final List<Area> areas = new ArrayList<>();

    /** The area of that class (tests reach the acts of an operator or a host through it); null if none. */
    <T extends Area> T area(Class<T> type) {
        for (Area area : areas) {
            if (type.isInstance(area)) {
                return type.cast(area);
            }
        }
        return null;
    }

    /** Reads the data file, and the other .json files beside it (an area's data), into one. */
    public Backend(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        File[] more = dataFile.getAbsoluteFile().getParentFile().listFiles((dir, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(more);
        for (File file : more) {
            if (!file.getName().equals(dataFile.getName())) {
                JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
                    data.add(entry.getKey(), entry.getValue());
                }
            }
        }
        areas.add(new VipContent(this));
        areas.add(new LegacyPractice(this));
        areas.add(new LegacyAccount(this));
        areas.add(new Certification(this));
        areas.add(new AppWide(this));
        areas.add(new AccountMore(this));
        areas.add(new SchoolPages(this));
    }

    /** Starts on 127.0.0.1 at a free port; returns the base URL the app's setting takes. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.createContext("/lawRule/", this::lawPage);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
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

    /** The login code last sent to the phone and not used yet (the SMS the user would read); null if none. */
    public String lastCode(String phone) {
        return loginCodes.get(phone);
    }

    /** The code last sent to the phone to change a phone or cancel an account, not used yet; null if none. */
    public String lastVerifyCode(String phone) {
        return verifyCodes.get(phone);
    }

    /**
     * The service's answer to a user's feedback (the staff side, which the app has no screen for):
     * the feedback is marked answered and its author gets a message with the answer. False if the
     * token's user has no feedback of that id.
     */
    public boolean replyToFeedback(String token, String feedbackId, String content) {
        JsonObject user = token == null ? null : users.get(token);
        if (user == null) {
            return false;
        }
        for (JsonElement each : user.getAsJsonArray("feedbacks")) {
            JsonObject feedback = each.getAsJsonObject();
            if (feedback.get("feedbackId").getAsString().equals(feedbackId)) {
                feedback.addProperty("replyed", true);
                feedback.addProperty("replyContent", content);
                addMessage(user, "1", "你的反馈有了答复", content);
                return true;
            }
        }
        return false;
    }

    /** The reasons given in the reports of a post (what the staff would read), in order. */
    public List<String> reports(String blogId) {
        List<String> reasons = new ArrayList<>();
        JsonObject state = blogStates.get(blogId);
        if (state != null && state.has("complaints")) {
            for (JsonElement complaint : state.getAsJsonArray("complaints")) {
                reasons.add(string(complaint.getAsJsonObject(), "reason"));
            }
        }
        return reasons;
    }

    /** The paths asked for and answered, in order. */
    public synchronized List<String> paths() {
        return new ArrayList<>(paths);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject user = users.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
        if (path.startsWith("oss/files/")) {
            synchronized (this) {
                paths.add(path);
            }
            sendFile(exchange, uploads.get(path.substring("oss/files/".length())));
            return;
        }
        JsonObject reply = answer(path, readBody(exchange), user);
        // recorded once answered, so that what it holds already follows the call
        synchronized (this) {
            paths.add(path);
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The request's fields as one object (null if it sends none): a JSON body as it is; a form's fields and the
     * query's as strings; a multipart body's fields as strings and its files kept under new names, each file's field
     * holding the addresses this server serves them at (GET oss/files/name), as "@files" does for all of them.
     */
    JsonObject readBody(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(exchange.getRequestBody());
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject fields = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        for (String form : new String[] {query, type.startsWith("application/x-www-form-urlencoded") ? text : null}) {
            for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
                int eq = pair.indexOf('=');
                fields.addProperty(java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        int at = type.indexOf("boundary=");
        if (type.startsWith("multipart/") && at >= 0) {
            readParts(body, type.substring(at + "boundary=".length()).replace("\"", ""), fields);
        }
        return fields.size() == 0 ? null : fields;
    }

    /** The parts of a multipart body into `fields`. */
    void readParts(byte[] body, String boundaryText, JsonObject fields) {
        byte[] boundary = ("--" + boundaryText).getBytes(StandardCharsets.ISO_8859_1);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/oss/files/";
        fields.add("@files", new JsonArray());
        for (int start = indexOf(body, boundary, 0); start >= 0; ) {
            int next = indexOf(body, boundary, start + boundary.length);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf(" name=\"");
            String field = nameAt < 0 ? "" : headers.substring(nameAt + " name=\"".length(), headers.indexOf('"', nameAt + " name=\"".length()));
            // the content ends with the line break before the next boundary
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            int fileAt = headers.indexOf("filename=\"");
            if (fileAt >= 0) {
                String fileName = headers.substring(fileAt + "filename=\"".length(), headers.indexOf('"', fileAt + "filename=\"".length()));
                String name = nextUploadId.getAndIncrement() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(name, content);
                if (!fields.has(field) || !fields.get(field).isJsonArray()) {
                    fields.add(field, new JsonArray());
                }
                fields.getAsJsonArray(field).add(base + name);
                fields.getAsJsonArray("@files").add(base + name);
            } else {
                fields.addProperty(field, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    /** The addresses of the files a multipart request uploaded; a failure if it uploaded none. */
    static JsonObject uploaded(JsonObject body) {
        JsonArray urls = body == null || !body.has("@files") ? new JsonArray() : body.getAsJsonArray("@files");
        return urls.size() == 0 ? failure("400", "没有上传文件") : ok(urls);
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    static void sendFile(HttpExchange exchange, byte[] file) throws IOException {
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file);
        }
    }

    JsonObject answer(String path, JsonObject body, JsonObject user) {
        switch (path) {
            case "appad/queryOne":
                return data.has("advert") ? ok(data.get("advert")) : failure("404", "暂无广告");
            case "app/checkVersion":
                return checkVersion(body);
            case "appuser/addGuest":
                return addGuest(body);
            case "appsms/sendLoginCode":
                return sendLoginCode(body);
            case "appuser/loginOrRegister":
                return loginOrRegister(body);
            case "appsms/sendChangeInfoCode":
                return user == null ? loggedOut() : sendChangeInfoCode(body);
            case "appuser/modifyPhone":
                return user == null ? loggedOut() : modifyPhone(user, body);
            case "appsms/sendVerifyCode":
                return user == null ? loggedOut() : sendVerifyCode(user, body);
            case "appuser/verifyUserPhone":
                return user == null ? loggedOut() : verifyUserPhone(user, body);
            case "appuser/confirmLogout":
                return user == null ? loggedOut() : confirmLogout(user, body);
            case "appuser/getUserConfig":
                return user == null ? loggedOut() : ok(config(user));
            case "appuser/query":
                return user == null ? loggedOut() : ok(VipPay.profile(user));
            case "app/userData/firstPage":
                return user == null ? loggedOut() : ok(firstPage(user, body));
            case "app/userData/firstPageEx":
                return user == null ? loggedOut() : ok(firstPageEx(body));
            case "app/userData/firstView":
                if (user != null) {
                    JsonObject view = firstView(user, body);
                    // the points left (stubs/backend/SchoolPages)
                    view.addProperty("activityScore", SchoolPages.of(this).balance(user));
                    return ok(view);
                }
                return loggedOut();
            case "app/blog/getBlogPage":
                return user == null ? loggedOut() : ok(blogPage(user, body));
            case "app/blog/queryBlogDetail":
                return user == null ? loggedOut() : blog(string(body, "id")) == null ? noBlog() : ok(blogRecord(blog(string(body, "id")), user));
            case "app/blog/addView":
                return user == null ? loggedOut() : blog(string(body, "blogId")) == null ? noBlog() : addView(string(body, "blogId"));
            case "app/blog/addZan":
                return user == null ? loggedOut() : like(user, body, true);
            case "app/blog/delZan":
                return user == null ? loggedOut() : like(user, body, false);
            case "app/blog/addCollection":
                return user == null ? loggedOut() : blog(string(body, "blogId")) == null ? noBlog() : mark(user, string(body, "blogId"), "collects", true);
            case "app/blog/delCollection":
                return user == null ? loggedOut() : blog(string(body, "blogId")) == null ? noBlog() : mark(user, string(body, "blogId"), "collects", false);
            case "app/blog/queryCommentPage":
                return user == null ? loggedOut() : commentPage(user, body);
            case "app/blog/addComment":
                return user == null ? loggedOut() : addComment(user, body);
            case "app/blog/addBlog":
                return user == null ? loggedOut() : addBlog(user, body);
            case "app/blog/myBlogZoneC":
                return user == null ? loggedOut() : myBlogs(user, body);
            case "app/blog/myBlogZoneS":
                return user == null ? loggedOut() : ok(myBlogStatistics(user));
            case "app/blog/addComplaint":
                return user == null ? loggedOut() : blog(string(body, "blogId")) == null ? noBlog() : addComplaint(user, body);
            case "app/blog/addToBlackList":
                return user == null ? loggedOut() : blog(string(body, "blogId")) == null ? noBlog() : block(user, blog(string(body, "blogId")));
            case "app/blog/listBlackList":
                return user == null ? loggedOut() : ok(blocked(user));
            case "app/blog/removeFromBlackList":
                return user == null ? loggedOut() : unblock(user, string(body, "userId"));
            case "app/mnks/userCheck":
                return user == null ? loggedOut() : userCheck(user, body);
            case "appuser/queryUserVip":
                return user == null ? loggedOut() : ok(new JsonPrimitive(hasVip(user, body)));
            case "app/mnks/practice":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : ok(practiceHere(user, body));
            case "app/mnks/practice/next":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : ok(practiceNext(user, body));
            case "app/mnks/getUserTopics":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : ok(userTopics(user, body));
            case "app/mnks/clearUserTopics":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : clearUserTopics(user, body);
            case "app/mnks/practiceOfProblemSet":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : problemSetStart(user, body);
            case "app/mnks/practiceOfProblemSet/next":
                return user == null ? loggedOut() : !user.has("problemSet") ? noQuestions() : ok(problemSetNext(user, body));
            case "app/mnks/clearOneUserTopic":
                return user == null ? loggedOut() : ok(clearOneUserTopic(user, body));
            case "app/mnks/collect":
                return user == null ? loggedOut() : question(string(body, "stxh")) == null ? noQuestions() : collect(user, body, true);
            case "app/mnks/collectCancel":
                return user == null ? loggedOut() : collect(user, body, false);
            case "app/mnks/getTopicClassify":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : ok(topicClassify(user, body));
            case "app/mnks/practiceClassify":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : classifyStart(user, body);
            case "app/mnks/practiceClassify/next":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : classifyNext(user, body);
            case "app/mnksEx/practiceOfWrongTopic":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : reviewStart(user, body);
            case "app/mnksEx/practiceOfWrongTopic/next":
                return user == null ? loggedOut() : !user.has("review") ? noQuestions() : ok(reviewNext(user, body));
            case "app/mnks/mockExam/new":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : ok(examIntro(user, body));
            case "app/mnks/emulateExam":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : ok(examStart(user, body));
            case "app/mnks/emulateExam/next":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : examNext(user, body);
            case "app/mnks/emulateExam/handed":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : examHanded(user, body);
            case "appuser/modifyMySelf":
                return user == null ? loggedOut() : ok(modifyMySelf(user, body));
            case "app/feedback/getModules":
                return user == null ? loggedOut() : ok(data.get("feedbackModules"));
            case "app/feedback/add":
                return user == null ? loggedOut() : addFeedback(user, body);
            case "app/feedback/feedbackManage":
                return user == null ? loggedOut() : ok(feedbackManage(user));
            case "app/mnksEx/abilityExam/new":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : ok(abilityStart(user, body));
            case "app/mnksEx/abilityExam/next":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : abilityNext(user, body);
            case "app/mnksEx/abilityExam/handed":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : abilityHanded(user, body);
            case "app/mnksEx/myAbilityExam":
                return user == null ? loggedOut() : ability(user, body) == null ? noAbilityExam() : ok(abilityResult(user, body));
            case "app/mnksEx/studyPlan":
                return user == null ? loggedOut() : ability(user, body) == null || bank(body) == null ? noAbilityExam() : ok(studyPlan(user, body, true));
            case "app/mnksEx/myStudyPlan":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : ok(studyPlan(user, body, false));
            case "app/userData/studyView":
                return user == null ? loggedOut() : bank(body) == null ? noQuestions() : ok(studyView(user, body));
            case "app/feedback/feedbackFirstPage":
                return user == null ? loggedOut() : ok(feedbackFirstPage(body));
            case "app/feedback/feedbackShowDetail":
                // a feedback that is not public: the user's own (feedbackId)
                return user == null ? loggedOut() : publicFeedback(string(body, "feedbackShowId")) == null ? LegacyAccount.feedbackInfo(user, body) : ok(feedbackDetail(string(body, "feedbackShowId")));
            case "app/feedback/commentFeedback":
                return user == null ? loggedOut() : commentFeedback(user, body);
            case "app/msg/queryMsgView":
                return user == null ? loggedOut() : ok(messagePage(user, body));
            case "app/msg/queryOne":
                return user == null ? loggedOut() : message(user, string(body, "id")) == null ? noMessage() : ok(message(user, string(body, "id")));
            case "app/msg/readed":
                return user == null ? loggedOut() : message(user, string(body, "id")) == null ? noMessage() : readMessage(message(user, string(body, "id")));
            case "app/msg/readedAll":
                return user == null ? loggedOut() : readAll(user);
            case "app/queryTrafficSign":
                return user == null ? loggedOut() : ok(signGroups(user));
            case "app/queryTrafficSignListByGroup":
                return user == null ? loggedOut() : signGroup(string(body, "signTypeName")) == null ? noSign() : ok(signs(signGroup(string(body, "signTypeName"))));
            case "app/readTrafficSign":
                return user == null ? loggedOut() : readSign(user, string(body, "id"));
            case "app/queryLawRule":
                return user == null ? loggedOut() : ok(lawRules());
            case "app/pay/queryVip":
                return user == null ? loggedOut() : ok(vipProducts(body));
            case "app/pay/queryVipUser":
                return user == null ? loggedOut() : ok(vipBuyers(body));
            case "app/pay/addVipOrder":
                return user == null ? loggedOut() : addVipOrder(user, body);
            case "app/pay/payByAlipay":
                return user == null ? loggedOut() : payByAlipay(user, body);
            case "app/pay/payByWxpay":
                return user == null ? loggedOut() : payByWxpay(user, body);
            case "app/pay/queryAllPayLog":
                return user == null ? loggedOut() : ok(payLogs(user, body));
            case "app/pay/cancelOrder":
                return user == null ? loggedOut() : cancelOrder(user, body);
            case "app/pay/notify":
                return payNotice(body);
            case "app/oss/uploadBatch":
                return user == null ? loggedOut() : uploaded(body);
            case "app/oss/uploadImage":
                // one file: its address
                return user == null ? loggedOut() : uploaded(body).has("data") ? ok(uploaded(body).getAsJsonArray("data").get(0)) : uploaded(body);
            case "appuser/logout":
                return logout(user, body);
            case "app/pay/deleteOrder":
                return user == null ? loggedOut() : deleteOrder(user, body);
            default:
                for (Area area : areas) {
                    JsonObject reply = area.answer(path, body, user);
                    if (reply != null) {
                        return reply;
                    }
                }
                return null;
        }
    }

    JsonObject checkVersion(JsonObject body) {
        JsonObject latest = data.getAsJsonObject("latestVersion");
        JsonObject info = latest.deepCopy();
        // an address of its own (a file it serves) is sent whole
        if (!string(info, "url").startsWith("http")) {
            info.addProperty("url", base + string(info, "url"));
        }
        // 1: a newer version than the one the app runs
        info.addProperty("status", newer(latest.get("version").getAsString(), string(body, "version")) ? 1 : 0);
        return ok(info);
    }

    JsonObject addGuest(JsonObject body) {
        JsonObject user = newUser(body);
        return ok(login(user, issueToken(user), true));
    }

    /** A new login code (6 digits) for the phone, kept until it is used; a phone of other than 11 digits from 1 is refused. */
    JsonObject sendLoginCode(JsonObject body) {
        String phone = string(body, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return failure("400", "手机号格式不正确");
        }
        loginCodes.put(phone, String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
        JsonObject reply = ok(null);
        reply.addProperty("message", "验证码已发送");
        return reply;
    }

    /** A code for a new phone of the account (no other user's phone). */
    JsonObject sendChangeInfoCode(JsonObject body) {
        String phone = string(body, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return failure("400", "手机号格式不正确");
        }
        if (phoneUsers.containsKey(phone)) {
            return failure("400", "该手机号已被使用");
        }
        return sendVerifyCodeTo(phone);
    }

    JsonObject sendVerifyCodeTo(String phone) {
        verifyCodes.put(phone, String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
        JsonObject reply = ok(null);
        reply.addProperty("message", "验证码已发送");
        return reply;
    }

    /** The account's phone changed to the one the code was sent to (the code is used up). */
    JsonObject modifyPhone(JsonObject user, JsonObject body) {
        String phone = string(body, "phone"), code = string(body, "code");
        String sent = phone == null ? null : verifyCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return failure("400", "验证码错误");
        }
        if (phoneUsers.containsKey(phone)) {
            return failure("400", "该手机号已被使用");
        }
        verifyCodes.remove(phone);
        JsonObject profile = user.getAsJsonObject("user");
        String old = string(profile, "phone");
        if (old != null) {
            phoneUsers.remove(old);
        }
        profile.addProperty("phone", phone);
        phoneUsers.put(phone, user);
        JsonObject reply = ok(null);
        reply.addProperty("message", "手机号已更换");
        return reply;
    }

    /** A code to the account's own phone (to prove the old phone before changing it, to cancel the account). */
    JsonObject sendVerifyCode(JsonObject user, JsonObject body) {
        String phone = string(body, "phone");
        if (phone == null || !phone.equals(string(user.getAsJsonObject("user"), "phone"))) {
            return failure("400", "手机号与当前账号不符");
        }
        return sendVerifyCodeTo(phone);
    }

    /** The code sent to the account's own phone checked (and used up). */
    JsonObject verifyUserPhone(JsonObject user, JsonObject body) {
        String phone = string(body, "phone"), code = string(body, "code");
        String sent = phone == null ? null : verifyCodes.get(phone);
        if (!phone.equals(string(user.getAsJsonObject("user"), "phone")) || sent == null || !sent.equals(code)) {
            return failure("400", "验证码错误");
        }
        verifyCodes.remove(phone);
        return ok(null);
    }

    /**
     * Cancels the account with the code sent to its phone: the first right code is answered with
     * "808" and the warning to confirm; sent again, the user is removed (its tokens, its phone).
     */
    JsonObject confirmLogout(JsonObject user, JsonObject body) {
        String phone = string(body, "phone"), code = string(body, "code");
        String sent = phone == null ? null : verifyCodes.get(phone);
        if (!phone.equals(string(user.getAsJsonObject("user"), "phone")) || sent == null || !sent.equals(code)) {
            return failure("400", "验证码错误");
        }
        if (!user.has("logoffAsked")) {
            user.addProperty("logoffAsked", true);
            return failure("808", "注销后账号的所有数据将被删除且无法恢复，确定注销吗？");
        }
        verifyCodes.remove(phone);
        phoneUsers.remove(phone);
        users.values().removeIf(each -> each == user);
        JsonObject reply = ok(null);
        reply.addProperty("message", "账号已注销");
        return reply;
    }

    /**
     * Signs in with the phone and the code last sent to it (the code is used up): the user of that
     * phone, made now if the phone is new (a newbie), with a new token. A wrong code is refused.
     */
    JsonObject loginOrRegister(JsonObject body) {
        String phone = string(body, "phone"), code = string(body, "code");
        String sent = phone == null ? null : loginCodes.get(phone);
        if (sent == null) {
            return failure("400", "请先获取验证码");
        }
        if (!sent.equals(code)) {
            return failure("400", "验证码错误");
        }
        loginCodes.remove(phone);
        JsonObject user = phoneUsers.get(phone);
        boolean newbie = user == null;
        if (newbie) {
            user = newUser(body);
            JsonObject profile = user.getAsJsonObject("user");
            profile.addProperty("phone", phone);
            // no name given yet: the name shown is the phone
            profile.addProperty("userName", phone);
            phoneUsers.put(phone, user);
        }
        return ok(login(user, issueToken(user), newbie));
    }

    /** Ends the session of the token sent (the caller's sessions, if it names none). */
    JsonObject logout(JsonObject user, JsonObject body) {
        String token = string(body, "token");
        boolean ended = token != null ? users.remove(token) != null : user != null && users.values().removeIf(each -> each == user);
        return ended ? ok(null) : loggedOut();
    }

    /** A token for the user, which the user is then known by. */
    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        users.put(token, user);
        return token;
    }

    /** The login answer: the token, the user's type and profile, and whether the user is new. */
    static JsonObject login(JsonObject user, String token, boolean newbie) {
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.add("userType", user.getAsJsonObject("user").get("userType"));
        login.addProperty("newbie", String.valueOf(newbie));
        login.add("user", user.getAsJsonObject("user"));
        return login;
    }

    /** A new user, with the place the app sent and nothing done yet. */
    JsonObject newUser(JsonObject body) {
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
        user.addProperty("studyDays", 1);
        // the subjects (licence type|subject) paid for: none until the payment host's notice (VipPay keeps each one's end)
        user.add("vips", new JsonArray());
        // per subject: the question number reached and the answers given, by question number
        user.add("practice", new JsonObject());
        // the questions collected (favourites), by stxh
        user.add("collected", new JsonArray());
        // wrong answers taken out of the wrong-answer book, by stxh, and the right answers given there, by stxh
        user.add("cleared", new JsonArray());
        user.add("rightInBook", new JsonObject());
        // per subject: the mock exam under way (its answers, by question number), and the scores handed in
        user.add("exams", new JsonObject());
        user.add("examScores", new JsonObject());
        // the feedback the user sent, newest first
        user.add("feedbacks", new JsonArray());
        // per subject: the ability test under way (its answers, by question number), and the last one handed in
        user.add("abilityExams", new JsonObject());
        user.add("abilityResults", new JsonObject());
        // the messages sent to the user, newest first
        user.add("messages", new JsonArray());
        // the VIP orders the user made, newest first (none is ever paid here)
        user.add("orders", new JsonArray());
        addMessage(user, "1", "欢迎加入", "欢迎使用，祝你早日拿到驾照！");
        return user;
    }

    static JsonObject config(JsonObject user) {
        JsonObject config = new JsonObject();
        config.add("readType", user.get("readType"));
        return config;
    }

    /** The subject's progress in sequential practice out of its bank, the size of its wrong-answer book and the covers of its explanation videos. */
    JsonObject firstPage(JsonObject user, JsonObject body) {
        JsonArray bank = bank(body);
        JsonObject page = new JsonObject();
        page.add("best", user.get("best"));
        page.addProperty("process", bank == null ? "0/0" : progress(user, body).getAsJsonObject("answers").size() + "/" + bank.size());
        page.addProperty("errorNum", bank == null ? 0 : problemSet(user, body, "wrong", null).size());
        page.addProperty("abilityExam", abilityState(user, body));
        area(VipContent.class).addCovers(page, body);
        return page;
    }

    JsonObject firstPageEx(JsonObject body) {
        JsonObject page = new JsonObject();
        page.add("blogList", ofSubject(data.getAsJsonArray("blogs"), string(body, "kskm")));
        page.add("feedbackList", ofSubject(data.getAsJsonArray("feedbacks"), string(body, "kskm")));
        return page;
    }

    /**
     * The community's posts of the user's subject in the order the tab asks for, a page at a time
     * (pages count from 0): "latest" newest first, "recommend" most liked and commented first,
     * "area" those from the user's city, "km2"/"km3" those about subject 2/3.
     */
    JsonObject blogPage(JsonObject user, JsonObject body) {
        String order = String.valueOf(string(body, "orderByField"));
        String kskm = order.equals("km2") ? "2" : order.equals("km3") ? "3" : string(body, "kskm");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement blog : ofSubject(data.getAsJsonArray("blogs"), kskm)) {
            if (isBlocked(user, string(blog.getAsJsonObject(), "userId"))) {
                continue;
            }
            JsonObject record = blogRecord(blog.getAsJsonObject(), user);
            if (!order.equals("area") || string(record, "city") != null && string(record, "city").equals(string(user.getAsJsonObject("user"), "city"))) {
                all.add(record);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject record) -> record.get("createTime").getAsLong()).reversed();
        if (order.equals("recommend")) {
            all.sort(Comparator.comparingInt((JsonObject record) -> record.get("zanNum").getAsInt() + record.get("commentsCount").getAsInt())
                    .reversed().thenComparing(newest));
        } else {
            all.sort(newest);
        }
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

    /**
     * A new post of the user, in their licence type and subject, newest of all; the text is
     * needed, the images are the addresses the upload gave.
     */
    JsonObject addBlog(JsonObject user, JsonObject body) {
        String content = string(body, "content");
        if (content == null || content.trim().isEmpty()) {
            return failure("400", "请添加动态内容");
        }
        JsonObject profile = user.getAsJsonObject("user");
        JsonObject blog = new JsonObject();
        blog.addProperty("id", "p" + nextBlogId.getAndIncrement());
        blog.addProperty("userId", userId(user));
        blog.addProperty("userName", name(profile));
        blog.addProperty("avatar", string(profile, "avatar"));
        blog.addProperty("createTime", System.currentTimeMillis());
        blog.addProperty("content", content);
        blog.addProperty("licenseType", string(profile, "licenseType"));
        blog.addProperty("kskm", string(profile, "kskm"));
        for (String key : new String[]{"images", "video", "videoCover", "city", "tags", "type", "catalogId"}) {
            // no pictures (a post with a video): no list of them, as the app expects
            if (body.has(key) && !body.get(key).isJsonNull() && !body.get(key).toString().equals("[]")) {
                blog.add(key, body.get(key));
            }
        }
        data.getAsJsonArray("blogs").add(blog);
        return ok(blogRecord(blog, user));
    }

    /**
     * The user's own lists, newest first, a page at a time (pages count from 1): "blog" their
     * posts, "zan" the posts they liked, "collect" those they collected, "comment" those they
     * commented on.
     */
    JsonObject myBlogs(JsonObject user, JsonObject body) {
        String list = String.valueOf(string(body, "orderByField")), me = userId(user);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray("blogs")) {
            JsonObject blog = item.getAsJsonObject();
            JsonObject state = blogState(string(blog, "id"));
            boolean mine = list.equals("blog") && me.equals(string(blog, "userId"))
                    || list.equals("zan") && state.getAsJsonArray("likes").contains(new JsonPrimitive(me))
                    || list.equals("collect") && state.getAsJsonArray("collects").contains(new JsonPrimitive(me))
                    || list.equals("comment") && commentedBy(state.getAsJsonArray("comments"), me);
            if (mine) {
                all.add(blogRecord(blog, user));
            }
        }
        all.sort(Comparator.comparingLong((JsonObject record) -> record.get("createTime").getAsLong()).reversed());
        int size = body.get("pageSize").getAsInt(), current = body.get("current").getAsInt();
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i >= 0 && i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("total", all.size());
        page.addProperty("orderByField", list);
        page.add("records", records);
        return ok(page);
    }

    static boolean commentedBy(JsonArray comments, String userId) {
        for (JsonElement comment : comments) {
            if (userId.equals(string(comment.getAsJsonObject(), "userId")) || commentedBy(comment.getAsJsonObject().getAsJsonArray("sons"), userId)) {
                return true;
            }
        }
        return false;
    }

    /** The head of "my posts": the user, and the likes, comments and collects their posts got (counts as text). */
    JsonObject myBlogStatistics(JsonObject user) {
        int likes = 0, comments = 0, collects = 0;
        for (JsonElement item : data.getAsJsonArray("blogs")) {
            if (userId(user).equals(string(item.getAsJsonObject(), "userId"))) {
                JsonObject state = blogState(string(item.getAsJsonObject(), "id"));
                likes += state.getAsJsonArray("likes").size();
                comments += state.getAsJsonArray("comments").size();
                collects += state.getAsJsonArray("collects").size();
            }
        }
        JsonObject statistics = new JsonObject();
        statistics.addProperty("userName", name(user.getAsJsonObject("user")));
        statistics.addProperty("avatar", string(user.getAsJsonObject("user"), "avatar"));
        statistics.addProperty("zanNum", String.valueOf(likes));
        statistics.addProperty("commentNum", String.valueOf(comments));
        statistics.addProperty("collectNum", String.valueOf(collects));
        return statistics;
    }

    /** A report of a post: kept with the post (who, why). */
    JsonObject addComplaint(JsonObject user, JsonObject body) {
        JsonObject state = blogState(string(body, "blogId"));
        if (!state.has("complaints")) {
            state.add("complaints", new JsonArray());
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("userId", userId(user));
        complaint.addProperty("reason", string(body, "reason"));
        state.getAsJsonArray("complaints").add(complaint);
        return ok(null);
    }

    /** The users this user blocked (id, name, avatar), in the order blocked. */
    static JsonArray blocked(JsonObject user) {
        if (!user.has("blocked")) {
            user.add("blocked", new JsonArray());
        }
        return user.getAsJsonArray("blocked");
    }

    static boolean isBlocked(JsonObject user, String userId) {
        for (JsonElement item : blocked(user)) {
            if (string(item.getAsJsonObject(), "id").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** Blocks the author of the post (once; never oneself): their posts leave this user's feed. */
    JsonObject block(JsonObject user, JsonObject blog) {
        String author = string(blog, "userId");
        if (author.equals(userId(user))) {
            return failure("400", "不能屏蔽自己");
        }
        if (!isBlocked(user, author)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", author);
            item.addProperty("name", string(blog, "userName"));
            item.addProperty("avatar", string(blog, "avatar"));
            blocked(user).add(item);
        }
        return ok(null);
    }

    JsonObject unblock(JsonObject user, String userId) {
        JsonArray list = blocked(user);
        for (int i = 0; i < list.size(); i++) {
            if (string(list.get(i).getAsJsonObject(), "id").equals(userId)) {
                list.remove(i);
                return ok(null);
            }
        }
        return failure("404", "不在屏蔽列表中");
    }

    /** The post (or course video) of that id in the data, or null. */
    JsonObject blog(String id) {
        // the course videos (data "courses") keep their likes and comments as a post does
        JsonArray all = new JsonArray();
        all.addAll(data.getAsJsonArray("blogs"));
        all.addAll(data.has("courses") ? data.getAsJsonArray("courses") : new JsonArray());
        for (JsonElement blog : all) {
            if (blog.getAsJsonObject().get("id").getAsString().equals(id)) {
                return blog.getAsJsonObject();
            }
        }
        return null;
    }

    /** What the server keeps of one post: likers, collectors, views and comments (none at first). */
    JsonObject blogState(String blogId) {
        return blogStates.computeIfAbsent(blogId, id -> {
            JsonObject state = new JsonObject();
            state.add("likes", new JsonArray());
            state.add("collects", new JsonArray());
            state.addProperty("views", 0);
            state.add("comments", new JsonArray());
            return state;
        });
    }

    /** A post as this user sees it: its counts, and whether they liked and collected it. */
    JsonObject blogRecord(JsonObject blog, JsonObject user) {
        JsonObject state = blogState(string(blog, "id"));
        JsonPrimitive me = new JsonPrimitive(userId(user));
        JsonObject record = blog.deepCopy();
        record.addProperty("zanNum", state.getAsJsonArray("likes").size());
        record.addProperty("isZan", state.getAsJsonArray("likes").contains(me));
        record.addProperty("collectCount", state.getAsJsonArray("collects").size());
        record.addProperty("isCollected", state.getAsJsonArray("collects").contains(me));
        record.add("viewCount", state.get("views"));
        record.addProperty("commentsCount", state.getAsJsonArray("comments").size());
        return record;
    }

    JsonObject addView(String blogId) {
        JsonObject state = blogState(blogId);
        state.addProperty("views", state.get("views").getAsInt() + 1);
        return ok(null);
    }

    /** Adds or takes back the user in one of a post's lists ("likes", "collects"); once per user. */
    JsonObject mark(JsonObject user, String blogId, String list, boolean on) {
        JsonArray users = blogState(blogId).getAsJsonArray(list);
        JsonPrimitive me = new JsonPrimitive(userId(user));
        users.remove(me);
        if (on) {
            users.add(me);
        }
        return ok(null);
    }

    /** A like of the post (commentId "0" or none) or of one of its comments. */
    JsonObject like(JsonObject user, JsonObject body, boolean on) {
        String blogId = string(body, "blogId"), commentId = string(body, "commentId");
        if (blog(blogId) == null) {
            return noBlog();
        }
        if (commentId == null || commentId.equals("0")) {
            return mark(user, blogId, "likes", on);
        }
        JsonObject comment = comment(blogId, commentId);
        if (comment == null) {
            return noComment();
        }
        JsonArray users = comment.getAsJsonArray("likes");
        users.remove(new JsonPrimitive(userId(user)));
        if (on) {
            users.add(userId(user));
        }
        return ok(null);
    }

    /**
     * A post's comments, newest first, each with its replies (a page of 0-counted pages); or, for a
     * commentId, that one comment with a page of its replies.
     */
    JsonObject commentPage(JsonObject user, JsonObject body) {
        int size = body.get("size").getAsInt(), current = body.get("current").getAsInt();
        String commentId = string(body, "commentId");
        JsonObject page = new JsonObject();
        JsonArray records = new JsonArray();
        if (commentId != null) {
            JsonObject comment = comment(null, commentId);
            if (comment == null) {
                return noComment();
            }
            JsonObject record = commentRecord(comment, user);
            JsonArray sons = record.getAsJsonArray("sons"), slice = new JsonArray();
            for (int i = current * size; i < Math.min(sons.size(), (current + 1) * size); i++) {
                slice.add(sons.get(i));
            }
            record.add("sons", slice);
            records.add(record);
            page.addProperty("total", 1);
        } else {
            if (blog(string(body, "blogId")) == null) {
                return noBlog();
            }
            JsonArray comments = blogState(string(body, "blogId")).getAsJsonArray("comments");
            for (int i = current * size; i < Math.min(comments.size(), (current + 1) * size); i++) {
                records.add(commentRecord(comments.get(i).getAsJsonObject(), user));
            }
            page.addProperty("total", comments.size());
        }
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.add("records", records);
        return ok(page);
    }

    /** A comment on the post (parentId "0") or a reply to one of its comments, from the token's user. */
    JsonObject addComment(JsonObject user, JsonObject body) {
        String blogId = string(body, "blogId"), parentId = string(body, "parentId"), content = string(body, "content");
        if (blog(blogId) == null) {
            return noBlog();
        }
        if (content == null || content.isEmpty()) {
            return failure("400", "评论内容不能为空");
        }
        JsonObject profile = user.getAsJsonObject("user");
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", "c" + nextCommentId.getAndIncrement());
        comment.addProperty("blogId", blogId);
        comment.addProperty("userId", userId(user));
        comment.addProperty("userName", name(profile));
        comment.addProperty("avatar", string(profile, "avatar"));
        comment.addProperty("content", content);
        comment.addProperty("createTime", System.currentTimeMillis());
        comment.add("likes", new JsonArray());
        comment.add("sons", new JsonArray());
        JsonArray siblings;
        if (parentId == null || parentId.isEmpty() || parentId.equals("0")) {
            comment.addProperty("parentId", "0");
            siblings = blogState(blogId).getAsJsonArray("comments");
        } else {
            JsonObject parent = comment(blogId, parentId);
            if (parent == null) {
                return noComment();
            }
            if (!"0".equals(string(parent, "parentId"))) {
                // a reply to a reply joins the thread of the comment on the post
                parent = comment(blogId, string(parent, "parentId"));
            }
            comment.addProperty("parentId", string(parent, "commentId"));
            siblings = parent.getAsJsonArray("sons");
        }
        // newest first
        JsonArray ordered = new JsonArray();
        ordered.add(comment);
        ordered.addAll(siblings);
        while (siblings.size() > 0) {
            siblings.remove(0);
        }
        siblings.addAll(ordered);
        return ok(commentRecord(comment, user));
    }

    /** The comment or reply of that id on a post (on any post for a null blogId), or null. */
    JsonObject comment(String blogId, String commentId) {
        for (Map.Entry<String, JsonObject> entry : blogStates.entrySet()) {
            if (blogId != null && !blogId.equals(entry.getKey())) {
                continue;
            }
            for (JsonElement comment : entry.getValue().getAsJsonArray("comments")) {
                if (commentId.equals(string(comment.getAsJsonObject(), "commentId"))) {
                    return comment.getAsJsonObject();
                }
                for (JsonElement son : comment.getAsJsonObject().getAsJsonArray("sons")) {
                    if (commentId.equals(string(son.getAsJsonObject(), "commentId"))) {
                        return son.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** A comment as this user sees it: its like count, whether they liked it, its replies and their count. */
    JsonObject commentRecord(JsonObject comment, JsonObject user) {
        JsonObject record = comment.deepCopy();
        JsonArray likes = record.getAsJsonArray("likes");
        record.remove("likes");
        record.addProperty("id", string(comment, "commentId"));
        record.addProperty("zanNum", likes.size());
        record.addProperty("isZan", likes.contains(new JsonPrimitive(userId(user))));
        JsonArray sons = new JsonArray();
        for (JsonElement son : comment.getAsJsonArray("sons")) {
            sons.add(commentRecord(son.getAsJsonObject(), user));
        }
        record.add("sons", sons);
        record.addProperty("total", sons.size());
        return record;
    }

    static String userId(JsonObject user) {
        return user.getAsJsonObject("user").get("id").getAsString();
    }

    /** The name shown for a user: their name, else user name, else phone, else 学员 and their id. */
    static String name(JsonObject profile) {
        for (String key : new String[]{"userName", "username", "phone"}) {
            String value = string(profile, key);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "学员" + string(profile, "id");
    }

    /** The VIP kinds sold for the licence type and subject asked (data "vipProducts"), without their keys. */
    JsonArray vipProducts(JsonObject body) {
        JsonArray result = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("vipProducts")) {
            JsonObject product = each.getAsJsonObject();
            if (product.get("licenseTypes").getAsJsonArray().contains(new JsonPrimitive(String.valueOf(string(body, "licenseType"))))
                    && product.get("kskm").getAsString().equals(string(body, "kskm"))) {
                JsonObject shown = product.deepCopy();
                shown.remove("licenseTypes");
                shown.remove("kskm");
                result.add(shown);
            }
        }
        return result;
    }

    /** The names of those who bought VIP for the licence type and subject: data "vipBuyers", then the users holding it. */
    JsonArray vipBuyers(JsonObject body) {
        JsonArray names = new JsonArray();
        String kind = string(body, "licenseType") + "|" + string(body, "kskm");
        for (JsonElement each : data.getAsJsonArray("vipBuyers")) {
            JsonObject buyer = each.getAsJsonObject();
            if (kind.equals(string(buyer, "licenseType") + "|" + string(buyer, "kskm"))) {
                names.add(string(buyer, "userName"));
            }
        }
        for (JsonObject holder : new ArrayList<>(users.values())) {
            String name = name(holder.getAsJsonObject("user"));
            if (holder.getAsJsonArray("vips").contains(new JsonPrimitive(kind)) && !names.contains(new JsonPrimitive(name))) {
                names.add(name);
            }
        }
        return names;
    }

    /** A new unpaid order of the user for the VIP kind of the id sent; its order code is the answer. */
    JsonObject addVipOrder(JsonObject user, JsonObject body) {
        JsonObject product = null;
        for (JsonElement each : data.getAsJsonArray("vipProducts")) {
            if (each.getAsJsonObject().get("id").getAsString().equals(string(body, "id"))) {
                product = each.getAsJsonObject();
            }
        }
        if (product == null) {
            return failure("404", "该会员已下架");
        }
        JsonObject order = new JsonObject();
        order.addProperty("paylogId", String.valueOf(nextOrderId.getAndIncrement()));
        order.addProperty("orderId", UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("purchaseTime", System.currentTimeMillis());
        order.addProperty("payTime", 0);
        order.addProperty("endTime", 0);
        // 0 unpaid, 1 paid, 2 closed
        order.addProperty("payState", "0");
        order.addProperty("payMoney", product.get("price").getAsString());
        order.addProperty("payChannel", "");
        order.addProperty("rights", "1");
        order.addProperty("vipName", product.get("name").getAsString());
        order.addProperty("sycx", String.join(",", new Gson().fromJson(product.get("licenseTypes"), String[].class)));
        order.addProperty("productId", product.get("id").getAsString());
        order.addProperty("kskm", product.get("kskm").getAsString());
        JsonArray orders = user.getAsJsonArray("orders");
        JsonArray kept = new JsonArray();
        kept.add(order);
        kept.addAll(orders);
        user.add("orders", kept);
        return ok(new JsonPrimitive(order.get("orderId").getAsString()));
    }

    /** The user's order of the code or pay log id sent; null if none. */
    static JsonObject order(JsonObject user, String id) {
        for (JsonElement each : user.getAsJsonArray("orders")) {
            JsonObject order = each.getAsJsonObject();
            if (order.get("orderId").getAsString().equals(id) || order.get("paylogId").getAsString().equals(id)) {
                return order;
            }
        }
        return null;
    }

    /** An unpaid order of the user, marked to be paid through the channel; a failure if there is none to pay. */
    static JsonObject payable(JsonObject user, JsonObject body, String channel) {
        JsonObject order = order(user, string(body, "orderId"));
        if (order == null) {
            return failure("404", "订单不存在");
        }
        if (!"0".equals(string(order, "payState"))) {
            return failure("400", "订单已关闭");
        }
        order.addProperty("payChannel", channel);
        return order;
    }

    /** The Alipay order string of an unpaid order (the pay host that would take it is not here). */
    static JsonObject payByAlipay(JsonObject user, JsonObject body) {
        JsonObject order = payable(user, body, "alipay");
        if (order.has("code")) {
            return order;
        }
        return ok(new JsonPrimitive("out_trade_no=" + string(order, "orderId") + "&total_amount=" + string(order, "payMoney")
                + "&subject=" + string(order, "vipName")));
    }

    /** The WeChat Pay fields of an unpaid order. */
    static JsonObject payByWxpay(JsonObject user, JsonObject body) {
        JsonObject order = payable(user, body, "wxpay");
        if (order.has("code")) {
            return order;
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "wx-stand-in");
        pay.addProperty("partnerid", "stand-in");
        pay.addProperty("prepayid", string(order, "orderId"));
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", "");
        return ok(pay);
    }

    /** One page (current, size) of the user's orders, newest first. */
    static JsonObject payLogs(JsonObject user, JsonObject body) {
        JsonArray orders = user.getAsJsonArray("orders");
        int size = body != null && body.has("size") && body.get("size").getAsInt() > 0 ? body.get("size").getAsInt() : 10;
        int current = body != null && body.has("current") ? Math.max(1, body.get("current").getAsInt()) : 1;
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(orders.size(), current * size); i++) {
            records.add(orders.get(i));
        }
        return page(records, current, size, orders.size());
    }

    /**
     * The payment host's notice that an order was paid (its code as out_trade_no, trade_status TRADE_SUCCESS): the
     * order is marked paid and its user holds that VIP kind. No payment host is here, so only a test sends it.
     */
    JsonObject payNotice(JsonObject body) {
        if (!"TRADE_SUCCESS".equals(string(body, "trade_status"))) {
            return failure("400", "支付未成功");
        }
        for (JsonObject holder : new ArrayList<>(users.values())) {
            JsonObject order = order(holder, String.valueOf(string(body, "out_trade_no")));
            if (order != null && "0".equals(string(order, "payState"))) {
                order.addProperty("payState", "1");
                order.addProperty("payTime", System.currentTimeMillis());
                VipPay.grant(data, holder, order);
                return ok(null);
            }
        }
        return failure("404", "订单不存在");
    }

    /** Closes an unpaid order of the user (the id sent is its pay log id). */
    static JsonObject cancelOrder(JsonObject user, JsonObject body) {
        JsonObject order = order(user, string(body, "id"));
        if (order == null) {
            return failure("404", "订单不存在");
        }
        if (!"0".equals(string(order, "payState"))) {
            return failure("400", "订单不能取消");
        }
        order.addProperty("payState", "2");
        return ok(null);
    }

    /** Removes a closed order of the user from their orders. */
    static JsonObject deleteOrder(JsonObject user, JsonObject body) {
        JsonObject order = order(user, string(body, "id"));
        if (order == null) {
            return failure("404", "订单不存在");
        }
        if ("0".equals(string(order, "payState"))) {
            return failure("400", "请先取消订单");
        }
        user.getAsJsonArray("orders").remove(order);
        return ok(null);
    }

    static JsonObject firstView(JsonObject user, JsonObject body) {
        int unpaid = 0;
        for (JsonElement order : user.getAsJsonArray("orders")) {
            unpaid += "0".equals(string(order.getAsJsonObject(), "payState")) ? 1 : 0;
        }
        JsonObject view = new JsonObject();
        view.add("studyDay", user.get("studyDays"));
        view.addProperty("notReadMsg", unread(user));
        view.addProperty("notFinishOrder", unpaid);
        view.addProperty("hasVip", hasVip(user, body));
        view.addProperty("vipExpiredTime", VipPay.latestEnd(user));
        return view;
    }

    /** A module the data lists as VIP-only opens for a user with VIP for that subject; "666" otherwise. */
    JsonObject userCheck(JsonObject user, JsonObject body) {
        boolean vipOnly = data.getAsJsonArray("vipModules").contains(new JsonPrimitive(String.valueOf(string(body, "moduleType"))));
        return vipOnly && !hasVip(user, body) ? failure("666", "开通VIP后可用") : ok(null);
    }

    static boolean hasVip(JsonObject user, JsonObject body) {
        return VipPay.holds(user, string(body, "licenseType") + "|" + string(body, "kskm"));
    }

    /** The user's sequential practice of the asked subject, begun at question 1 on the first ask. */
    static JsonObject progress(JsonObject user, JsonObject body) {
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
    JsonObject practiceHere(JsonObject user, JsonObject body) {
        return practice(user, body, progress(user, body).get("index").getAsInt());
    }

    /** Keeps the answer sent for the question left (if one was chosen) and moves on to the asked one. */
    JsonObject practiceNext(JsonObject user, JsonObject body) {
        JsonObject progress = progress(user, body);
        JsonArray bank = bank(body);
        keepAnswer(progress.getAsJsonObject("answers"), bank, body, true, false);
        int next = next(body, bank.size());
        progress.addProperty("index", next);
        return practice(user, body, next);
    }

    /** Question number `index` of the subject's bank, with the user's answer to it and the tally judged against the bank. */
    JsonObject practice(JsonObject user, JsonObject body, int index) {
        JsonArray bank = bank(body);
        return sheet(user, bank, given(bank, progress(user, body).getAsJsonObject("answers")), index);
    }

    /** The answers kept by question number, as a list in the bank's order (null: none). */
    static JsonArray given(JsonArray bank, JsonObject answers) {
        JsonArray given = new JsonArray();
        for (int i = 1; i <= bank.size(); i++) {
            given.add(answers.has(String.valueOf(i)) ? answers.get(String.valueOf(i)) : JsonNull.INSTANCE);
        }
        return given;
    }

    /** Question number `index` of `bank`, with the answers given to each (null: none) and their tally. */
    static JsonObject sheet(JsonObject user, JsonArray bank, JsonArray answers, int index) {
        JsonArray log = new JsonArray();
        int correct = 0, error = 0;
        for (int i = 1; i <= bank.size(); i++) {
            String given = string(answers, i - 1);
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
        topic.addProperty("dtda", string(answers, index - 1));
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
        result.addProperty("collect", user.getAsJsonArray("collected").contains(question.get("stxh")));
        return result;
    }

    /** The size of the user's wrong-answer book or favourites in the asked subject, by kind of question. */
    JsonObject userTopics(JsonObject user, JsonObject body) {
        JsonArray set = problemSet(user, body, string(body, "moduleType"), null);
        JsonArray anaysis = new JsonArray();
        for (JsonElement kind : data.getAsJsonArray("problemSetKinds")) {
            int count = ofKind(set, string(kind.getAsJsonObject(), "value")).size();
            if (count > 0) {
                JsonObject item = kind.getAsJsonObject().deepCopy();
                item.addProperty("count", count);
                anaysis.add(item);
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("total", set.size());
        count.addProperty("errorbook", problemSet(user, body, "wrong", null).size());
        count.addProperty("collection", problemSet(user, body, "collect", null).size());
        count.add("anaysis", anaysis);
        return count;
    }

    /** Empties the user's wrong-answer book or favourites of the asked subject. */
    JsonObject clearUserTopics(JsonObject user, JsonObject body) {
        for (JsonElement question : problemSet(user, body, string(body, "moduleType"), null)) {
            takeOut(user, string(body, "moduleType"), question.getAsJsonObject().get("stxh"));
        }
        JsonObject reply = ok(null);
        reply.addProperty("message", "已清空");
        return reply;
    }

    /** A new round over the wrong-answer book or favourites (of one kind, if asked), at its first question. */
    JsonObject problemSetStart(JsonObject user, JsonObject body) {
        JsonArray set = problemSet(user, body, string(body, "moduleType"), string(body, "stfl"));
        if (set.size() == 0) {
            return noQuestions();
        }
        JsonArray stxhs = new JsonArray();
        for (JsonElement question : set) {
            stxhs.add(question.getAsJsonObject().get("stxh"));
        }
        JsonObject round = round(stxhs);
        round.addProperty("moduleType", string(body, "moduleType"));
        user.add("problemSet", round);
        return ok(roundSheet(user, 1));
    }

    /**
     * Keeps the answer sent for the question left (once a round) and moves on to the asked one; in the wrong-answer
     * book, a question answered right the asked number of times leaves the book when the user asks for that.
     */
    JsonObject problemSetNext(JsonObject user, JsonObject body) {
        JsonObject round = user.getAsJsonObject("problemSet");
        JsonArray stxhs = round.getAsJsonArray("stxh");
        String dtda = string(body, "currentDtda"), stxh = string(body, "currentStxh");
        if (keepAnswer(round.getAsJsonObject("answers"), stxhs, body, false, true)) {
            JsonObject rights = user.getAsJsonObject("rightInBook");
            if ("wrong".equals(string(round, "moduleType")) && dtda.equals(string(question(stxh), "answer"))) {
                rights.addProperty(stxh, (rights.has(stxh) ? rights.get(stxh).getAsInt() : 0) + 1);
                if ("true".equals(string(body, "correctToDelete"))
                        && rights.get(stxh).getAsInt() >= Integer.parseInt(string(body, "correctNumToDelete"))) {
                    takeOut(user, "wrong", new JsonPrimitive(stxh));
                }
            }
        }
        return roundSheet(user, next(body, stxhs.size()));
    }

    /** Takes one question out of the wrong-answer book or favourites, and out of the round; the round's next question, or none. */
    JsonObject clearOneUserTopic(JsonObject user, JsonObject body) {
        JsonPrimitive stxh = new JsonPrimitive(String.valueOf(string(body, "currentStxh")));
        takeOut(user, string(body, "moduleType"), stxh);
        JsonObject round = user.getAsJsonObject("problemSet");
        if (round == null || !round.getAsJsonArray("stxh").remove(stxh)) {
            return new JsonObject();
        }
        round.getAsJsonObject("answers").remove(stxh.getAsString());
        int left = round.getAsJsonArray("stxh").size();
        return left == 0 ? new JsonObject() : roundSheet(user, Math.min(left, Integer.parseInt(string(body, "currentIndex"))));
    }

    JsonObject collect(JsonObject user, JsonObject body, boolean collect) {
        JsonArray collected = user.getAsJsonArray("collected");
        JsonPrimitive stxh = new JsonPrimitive(String.valueOf(string(body, "stxh")));
        if (collect && !collected.contains(stxh)) {
            collected.add(stxh);
        } else if (!collect) {
            collected.remove(stxh);
        }
        return ok(null);
    }

    static void takeOut(JsonObject user, String moduleType, JsonElement stxh) {
        if ("collect".equals(moduleType)) {
            user.getAsJsonArray("collected").remove(stxh);
        } else if (!user.getAsJsonArray("cleared").contains(stxh)) {
            user.getAsJsonArray("cleared").add(stxh);
        }
    }

    /**
     * One step of a round over `questions` (the bank's questions or their stxh, in order): the answer sent for the
     * question left is kept in `answers` under its number (`byNumber`) or its stxh, if one was chosen and it is that
     * question (once given, not changed, if `once`). True if it was kept.
     */
    static boolean keepAnswer(JsonObject answers, JsonArray questions, JsonObject body, boolean byNumber, boolean once) {
        int current = Integer.parseInt(string(body, "currentIndex"));
        String dtda = string(body, "currentDtda"), stxh = string(body, "currentStxh");
        if (dtda == null || dtda.isEmpty() || current < 1 || current > questions.size()) {
            return false;
        }
        JsonElement left = questions.get(current - 1);
        String key = byNumber ? String.valueOf(current) : stxh;
        if (!(left.isJsonObject() ? string(left.getAsJsonObject(), "stxh") : left.getAsString()).equals(stxh) || once && answers.has(key)) {
            return false;
        }
        answers.addProperty(key, dtda);
        return true;
    }

    /** A new round over the questions of these stxh, nothing answered yet (its answers are kept by stxh). */
    static JsonObject round(JsonArray stxhs) {
        JsonObject round = new JsonObject();
        round.add("stxh", stxhs);
        round.add("answers", new JsonObject());
        return round;
    }

    /** The number of the question asked for ("next"), within a round of `size` questions. */
    static int next(JsonObject body, int size) {
        return Math.max(1, Math.min(size, Integer.parseInt(string(body, "next"))));
    }

    /** Question `index` of the user's round, with the answers given in it. */
    JsonObject roundSheet(JsonObject user, int index) {
        return roundSheet(user, user.getAsJsonObject("problemSet"), index);
    }

    /** Question `index` of a round (its questions by stxh and the answers given in it). */
    JsonObject roundSheet(JsonObject user, JsonObject round, int index) {
        JsonArray questions = new JsonArray(), answers = new JsonArray();
        for (JsonElement stxh : round.getAsJsonArray("stxh")) {
            questions.add(question(stxh.getAsString()));
            JsonObject given = round.getAsJsonObject("answers");
            answers.add(given.has(stxh.getAsString()) ? given.get(stxh.getAsString()) : JsonNull.INSTANCE);
        }
        return sheet(user, questions, answers, index);
    }

    /**
     * The subject's questions in the user's wrong-answer book ("wrong": answered wrong in sequential practice and not
     * taken out since) or favourites ("collect"), in the bank's order; of one kind if `stfl` is given.
     */
    JsonArray problemSet(JsonObject user, JsonObject body, String moduleType, String stfl) {
        JsonArray bank = bank(body), set = new JsonArray();
        JsonObject answers = progress(user, body).getAsJsonObject("answers");
        for (int i = 1; i <= bank.size(); i++) {
            JsonObject question = bank.get(i - 1).getAsJsonObject();
            String given = string(answers, String.valueOf(i));
            boolean in = "collect".equals(moduleType)
                    ? user.getAsJsonArray("collected").contains(question.get("stxh"))
                    : given != null && !given.equals(string(question, "answer")) && !user.getAsJsonArray("cleared").contains(question.get("stxh"));
            if (in) {
                set.add(question);
            }
        }
        return stfl == null ? set : ofKind(set, stfl);
    }

    /** The questions of one kind (data: problemSetKinds, value → questionType). */
    JsonArray ofKind(JsonArray questions, String value) {
        String type = null;
        for (JsonElement kind : data.getAsJsonArray("problemSetKinds")) {
            if (value.equals(string(kind.getAsJsonObject(), "value"))) {
                type = string(kind.getAsJsonObject(), "type");
            }
        }
        JsonArray result = new JsonArray();
        for (JsonElement question : questions) {
            if (string(question.getAsJsonObject(), "questionType").equals(type)) {
                result.add(question);
            }
        }
        return result;
    }

    /** The question of that stxh in any subject's bank; null if none. */
    JsonObject question(String stxh) {
        for (Map.Entry<String, JsonElement> subject : data.getAsJsonObject("questions").entrySet()) {
            for (JsonElement question : subject.getValue().getAsJsonArray()) {
                if (question.getAsJsonObject().get("stxh").getAsString().equals(stxh)) {
                    return question.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The topics (data: topics) with questions in the asked subject: how many, and how many the user answered in topic practice. */
    JsonArray topicClassify(JsonObject user, JsonObject body) {
        JsonArray groups = new JsonArray();
        for (JsonElement group : data.getAsJsonArray("topics")) {
            JsonArray items = new JsonArray();
            for (JsonElement topic : group.getAsJsonObject().getAsJsonArray("data")) {
                JsonArray stxhs = topicQuestions(body, topic.getAsJsonObject());
                if (stxhs.size() > 0) {
                    JsonObject item = new JsonObject();
                    item.add("name", topic.getAsJsonObject().get("name"));
                    item.add("type", topic.getAsJsonObject().get("type"));
                    item.addProperty("count", String.valueOf(stxhs.size()));
                    int answered = 0;
                    JsonObject round = classifyRounds(user).getAsJsonObject(string(body, "kskm") + "|" + string(topic.getAsJsonObject(), "type"));
                    for (JsonElement stxh : stxhs) {
                        answered += round != null && round.getAsJsonObject("answers").has(stxh.getAsString()) ? 1 : 0;
                    }
                    item.addProperty("progress", String.valueOf(answered));
                    items.add(item);
                }
            }
            if (items.size() > 0) {
                JsonObject reply = new JsonObject();
                reply.add("title", group.getAsJsonObject().get("title"));
                reply.add("data", items);
                groups.add(reply);
            }
        }
        return groups;
    }

    /** The stxh of the topic's questions that are in the asked subject's bank, in the bank's order. */
    JsonArray topicQuestions(JsonObject body, JsonObject topic) {
        JsonArray stxhs = new JsonArray();
        for (JsonElement question : bank(body)) {
            if (topic.getAsJsonArray("stxh").contains(question.getAsJsonObject().get("stxh"))) {
                stxhs.add(question.getAsJsonObject().get("stxh"));
            }
        }
        return stxhs;
    }

    /** The topic of that type (data: topics); null if none. */
    JsonObject topic(String type) {
        for (JsonElement group : data.getAsJsonArray("topics")) {
            for (JsonElement topic : group.getAsJsonObject().getAsJsonArray("data")) {
                if (string(topic.getAsJsonObject(), "type").equals(type)) {
                    return topic.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The user's topic practice, one round per subject and topic ("kskm|type"), its answers kept. */
    static JsonObject classifyRounds(JsonObject user) {
        if (!user.has("classify")) {
            user.add("classify", new JsonObject());
        }
        return user.getAsJsonObject("classify");
    }

    /** The topic's questions of the subject (moduleType: the topic's type), at the first; begun on the first ask. */
    JsonObject classifyStart(JsonObject user, JsonObject body) {
        JsonObject topic = topic(String.valueOf(string(body, "moduleType")));
        JsonArray stxhs = topic == null ? new JsonArray() : topicQuestions(body, topic);
        if (stxhs.size() == 0) {
            return noQuestions();
        }
        String key = string(body, "kskm") + "|" + string(topic, "type");
        if (!classifyRounds(user).has(key)) {
            classifyRounds(user).add(key, round(stxhs));
        }
        return ok(roundSheet(user, classifyRounds(user).getAsJsonObject(key), 1));
    }

    /** Keeps the answer sent for the topic's question left (once) and moves on to the asked one. */
    JsonObject classifyNext(JsonObject user, JsonObject body) {
        JsonObject round = classifyRounds(user).getAsJsonObject(string(body, "kskm") + "|" + string(body, "moduleType"));
        return round == null ? noQuestions() : ok(roundNext(user, round, body));
    }

    /** The answer sent for the round's question left, kept once; the asked question of the round. */
    JsonObject roundNext(JsonObject user, JsonObject round, JsonObject body) {
        keepAnswer(round.getAsJsonObject("answers"), round.getAsJsonArray("stxh"), body, false, true);
        return roundSheet(user, round, next(body, round.getAsJsonArray("stxh").size()));
    }

    /**
     * A new round over the questions the user answered in the subject's sequential practice ("doneAll") or answered
     * wrong there ("doneError"), in the bank's order, at its first question.
     */
    JsonObject reviewStart(JsonObject user, JsonObject body) {
        JsonArray bank = bank(body), stxhs = new JsonArray();
        JsonObject answers = progress(user, body).getAsJsonObject("answers");
        boolean onlyWrong = "doneError".equals(string(body, "practiceType"));
        for (int i = 1; i <= bank.size(); i++) {
            JsonObject question = bank.get(i - 1).getAsJsonObject();
            String given = string(answers, String.valueOf(i));
            if (given != null && (!onlyWrong || !given.equals(string(question, "answer")))) {
                stxhs.add(question.get("stxh"));
            }
        }
        if (stxhs.size() == 0) {
            return noQuestions();
        }
        JsonObject round = round(stxhs);
        user.add("review", round);
        return ok(roundSheet(user, round, 1));
    }

    JsonObject reviewNext(JsonObject user, JsonObject body) {
        return roundNext(user, user.getAsJsonObject("review"), body);
    }

    /** The mock exam's paper (the subject's bank) and the user's exams of the subject handed in so far. */
    JsonObject examIntro(JsonObject user, JsonObject body) {
        JsonArray scores = examScores(user, body);
        int passed = 0, sum = 0;
        for (JsonElement score : scores) {
            sum += score.getAsJsonObject().get("score").getAsInt();
            passed += "pass".equals(string(score.getAsJsonObject(), "result")) ? 1 : 0;
        }
        JsonObject intro = new JsonObject();
        intro.addProperty("total", bank(body).size());
        intro.addProperty("examCount", String.valueOf(scores.size()));
        intro.addProperty("passPercent", String.valueOf(scores.size() == 0 ? 0 : passed * 100 / scores.size()));
        intro.addProperty("scoreAverage", String.valueOf(scores.size() == 0 ? 0 : sum / scores.size()));
        return intro;
    }

    /** A new mock exam of the subject, nothing answered: question 1. */
    JsonObject examStart(JsonObject user, JsonObject body) {
        JsonObject answers = new JsonObject();
        user.getAsJsonObject("exams").add(string(body, "kskm"), answers);
        return VipContent.withExaminee(exam(user, bank(body), answers, 1), user, body);
    }

    /** Keeps the answer sent for the question left (an answer once given is not changed) and moves on to the asked one. */
    JsonObject examNext(JsonObject user, JsonObject body) {
        JsonObject answers = user.getAsJsonObject("exams").getAsJsonObject(string(body, "kskm"));
        if (answers == null) {
            return noExam();
        }
        JsonArray bank = bank(body);
        keepAnswer(answers, bank, body, true, true);
        return ok(exam(user, bank, answers, next(body, bank.size())));
    }

    /** Scores the exam under way against the bank and closes it: 100 / total points per correct answer, 90 or more passes. */
    JsonObject examHanded(JsonObject user, JsonObject body) {
        JsonObject answers = user.getAsJsonObject("exams").getAsJsonObject(string(body, "kskm"));
        if (answers == null) {
            return noExam();
        }
        user.getAsJsonObject("exams").remove(string(body, "kskm"));
        JsonArray bank = bank(body);
        JsonObject sheet = sheet(user, bank, given(bank, answers), 1);
        int score = 100 / bank.size() * sheet.get("correct").getAsInt();
        JsonArray errorAnalysis = errorAnalysis(bank, sheet);
        String timeRemaining = string(body, "timeRemaining");
        // the time used of the exam's 45 minutes, as m:ss
        int used = 2700 - (timeRemaining == null ? 0 : Integer.parseInt(timeRemaining));
        JsonObject record = new JsonObject();
        record.addProperty("score", score);
        record.addProperty("result", score >= 90 ? "pass" : "failed");
        record.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        record.addProperty("timelength", used / 60 + ":" + String.format("%02d", used % 60));
        JsonArray scores = examScores(user, body);
        scores.add(record);
        user.addProperty("best", Math.max(user.get("best").getAsInt(), score));
        int passed = 0;
        for (JsonElement each : scores) {
            passed += "pass".equals(string(each.getAsJsonObject(), "result")) ? 1 : 0;
        }
        JsonObject result = new JsonObject();
        result.addProperty("score", String.valueOf(score));
        result.addProperty("errors", bank.size() - sheet.get("correct").getAsInt());
        result.add("result", record.get("result"));
        result.addProperty("timeRemain", timeRemaining == null ? 0 : Integer.parseInt(timeRemaining));
        result.addProperty("percentOfPass", passed * 100 / scores.size());
        result.add("errorAnaysis", errorAnalysis);
        return ok(result);
    }

    /** An exam sheet: the practice sheet, with the answers given (dalog) beside their judgement (log). */
    static JsonObject exam(JsonObject user, JsonArray bank, JsonObject answers, int index) {
        JsonObject exam = sheet(user, bank, given(bank, answers), index);
        JsonArray given = new JsonArray();
        for (int i = 1; i <= bank.size(); i++) {
            String answer = string(answers, String.valueOf(i));
            given.add(answer == null ? JsonNull.INSTANCE : new JsonPrimitive(answer));
        }
        exam.add("dalog", given);
        return exam;
    }

    /** The user's mock exam scores of the asked subject, in the order handed in. */
    static JsonArray examScores(JsonObject user, JsonObject body) {
        JsonObject all = user.getAsJsonObject("examScores");
        if (!all.has(string(body, "kskm"))) {
            all.add(string(body, "kskm"), new JsonArray());
        }
        return all.getAsJsonArray(string(body, "kskm"));
    }

    /** The wrong and unanswered questions of a handed-in sheet, counted by question type (in the order first met). */
    static JsonArray errorAnalysis(JsonArray bank, JsonObject sheet) {
        JsonObject errorsByType = new JsonObject();
        for (int i = 0; i < bank.size(); i++) {
            JsonElement mark = sheet.getAsJsonArray("log").get(i);
            if (mark.isJsonNull() || !"c".equals(mark.getAsString())) {
                String type = string(bank.get(i).getAsJsonObject(), "questionType");
                errorsByType.addProperty(type, errorsByType.has(type) ? errorsByType.get(type).getAsInt() + 1 : 1);
            }
        }
        JsonArray errorAnalysis = new JsonArray();
        for (Map.Entry<String, JsonElement> type : errorsByType.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("type", type.getKey());
            item.addProperty("count", type.getValue().getAsInt());
            errorAnalysis.add(item);
        }
        return errorAnalysis;
    }

    /** A new ability test of the subject (a paper of its whole bank, of the data's length), nothing answered: question 1. */
    JsonObject abilityStart(JsonObject user, JsonObject body) {
        JsonObject answers = new JsonObject();
        user.getAsJsonObject("abilityExams").add(string(body, "kskm"), answers);
        JsonObject paper = exam(user, bank(body), answers, 1);
        paper.add("timeRemaining", data.get("abilityExamSeconds"));
        return paper;
    }

    /** Keeps the answer sent for the question left (once given, not changed) and moves on to the asked one. */
    JsonObject abilityNext(JsonObject user, JsonObject body) {
        JsonObject answers = user.getAsJsonObject("abilityExams").getAsJsonObject(string(body, "kskm"));
        if (answers == null) {
            return noExam();
        }
        JsonArray bank = bank(body);
        keepAnswer(answers, bank, body, true, true);
        return ok(exam(user, bank, answers, next(body, bank.size())));
    }

    /**
     * Scores the ability test under way and keeps it as the user's result of the subject (no plan made from it yet):
     * 100 / total points per correct answer, 90 or more passes; the predicted pass rate is the share answered right.
     */
    JsonObject abilityHanded(JsonObject user, JsonObject body) {
        JsonObject answers = user.getAsJsonObject("abilityExams").getAsJsonObject(string(body, "kskm"));
        if (answers == null) {
            return noExam();
        }
        user.getAsJsonObject("abilityExams").remove(string(body, "kskm"));
        JsonArray bank = bank(body);
        JsonObject sheet = sheet(user, bank, given(bank, answers), 1);
        int correct = sheet.get("correct").getAsInt();
        int score = 100 / bank.size() * correct;
        String timeRemaining = string(body, "timeRemaining");
        JsonObject result = new JsonObject();
        result.addProperty("score", String.valueOf(score));
        result.addProperty("errors", bank.size() - correct);
        result.addProperty("result", score >= 90 ? "pass" : "failed");
        result.addProperty("timeRemain", timeRemaining == null ? 0 : Integer.parseInt(timeRemaining));
        result.addProperty("percentOfPass", correct * 100 / bank.size());
        result.add("errorAnaysis", errorAnalysis(bank, sheet));
        JsonObject kept = result.deepCopy();
        kept.addProperty("planned", false);
        user.getAsJsonObject("abilityResults").add(string(body, "kskm"), kept);
        return ok(result);
    }

    /** The user's last ability test of the subject handed in; null if none. */
    static JsonObject ability(JsonObject user, JsonObject body) {
        return user.getAsJsonObject("abilityResults").getAsJsonObject(string(body, "kskm"));
    }

    /** "none": no ability test of the subject handed in; "finish": handed in, no plan made from it yet; "plan": planned. */
    static String abilityState(JsonObject user, JsonObject body) {
        JsonObject ability = ability(user, body);
        return ability == null ? "none" : ability.get("planned").getAsBoolean() ? "plan" : "finish";
    }

    /** The last ability test's result: its score, predicted pass rate, time left and errors by type. */
    static JsonObject abilityResult(JsonObject user, JsonObject body) {
        JsonObject ability = ability(user, body);
        JsonObject result = new JsonObject();
        result.addProperty("abilityExam", abilityState(user, body));
        result.add("score", ability.get("score"));
        result.addProperty("abilityExamScore", ability.get("score").getAsInt());
        result.addProperty("abilityExamPassPercent", ability.get("percentOfPass").getAsString());
        result.add("percentOfPass", ability.get("percentOfPass"));
        result.add("errors", ability.get("errors"));
        result.add("result", ability.get("result"));
        result.add("timeRemain", ability.get("timeRemain"));
        result.add("errorAnaysis", ability.get("errorAnaysis"));
        return result;
    }

    /**
     * The study plan made from the last ability test of the subject ("none" alone if there is none; asking for it
     * with `make` makes it, else it is only given once made): the test's result, the weak kinds of question (most
     * errors in the test) as the suggestion, the sequential practice's progress, the wrong-answer book's size, and
     * the user's exams (the mock exams this server keeps): count, pass rate, best score.
     */
    JsonObject studyPlan(JsonObject user, JsonObject body, boolean make) {
        JsonObject ability = ability(user, body);
        if (ability == null || !make && !ability.get("planned").getAsBoolean()) {
            JsonObject state = new JsonObject();
            state.addProperty("abilityExam", abilityState(user, body));
            return state;
        }
        ability.addProperty("planned", true);
        JsonObject plan = abilityResult(user, body);
        int most = 0;
        for (JsonElement item : ability.getAsJsonArray("errorAnaysis")) {
            most = Math.max(most, item.getAsJsonObject().get("count").getAsInt());
        }
        List<String> weak = new ArrayList<>();
        for (JsonElement item : ability.getAsJsonArray("errorAnaysis")) {
            if (most > 0 && item.getAsJsonObject().get("count").getAsInt() == most) {
                weak.add(string(item.getAsJsonObject(), "type"));
            }
        }
        plan.addProperty("suggestion", weak.isEmpty()
                ? "测试全部答对，各题型均已掌握，建议多做仿真考试保持状态。"
                : "薄弱题型：" + String.join("、", weak) + "（各答错" + most + "题），建议先针对" + String.join("、", weak)
                        + "练习，并及时温习错题。");
        JsonArray bank = bank(body);
        plan.addProperty("processOfOrder", progress(user, body).getAsJsonObject("answers").size() + "/" + bank.size());
        plan.addProperty("errorNum", problemSet(user, body, "wrong", null).size());
        JsonArray scores = examScores(user, body);
        int passed = 0, best = 0;
        for (JsonElement score : scores) {
            passed += "pass".equals(string(score.getAsJsonObject(), "result")) ? 1 : 0;
            best = Math.max(best, score.getAsJsonObject().get("score").getAsInt());
        }
        plan.addProperty("emulateExamCount", scores.size());
        plan.addProperty("passPercent", scores.size() == 0 ? 0 : passed * 100 / scores.size());
        plan.addProperty("emulateExamMaxScore", best);
        return plan;
    }

    /**
     * The user's study of the subject: days of study, the bank's questions answered and not yet answered in
     * sequential practice, favourites, wrong-answer book, and the mock exams handed in (newest first, a page of
     * the size asked; the simulation exam keeps no scores here).
     */
    JsonObject studyView(JsonObject user, JsonObject body) {
        int total = bank(body).size();
        int readed = progress(user, body).getAsJsonObject("answers").size();
        JsonObject view = new JsonObject();
        view.add("studyDay", user.get("studyDays"));
        view.addProperty("total", total);
        view.addProperty("readed", readed);
        view.addProperty("unreaded", total - readed);
        view.addProperty("readedPercent", readed * 100 / total);
        view.addProperty("unreadedPercent", 100 - readed * 100 / total);
        view.addProperty("collection", problemSet(user, body, "collect", null).size());
        view.addProperty("errors", problemSet(user, body, "wrong", null).size());
        JsonArray scores = examScores(user, body);
        view.addProperty("examCount", scores.size());
        int size = body.has("pageSize") ? Integer.parseInt(string(body, "pageSize")) : 10;
        int current = body.has("pageIndex") ? Integer.parseInt(string(body, "pageIndex")) : 1;
        JsonArray records = new JsonArray();
        for (int i = scores.size() - 1 - (current - 1) * size; i >= 0 && records.size() < size; i--) {
            records.add(scores.get(i));
        }
        view.add("mockExamScorePage", page(records, current, size, scores.size()));
        view.add("emulateExamScorePage", page(new JsonArray(), 1, size, 0));
        return view;
    }

    /** One page of a list: its records, the page asked for, its size and the list's total. */
    static JsonObject page(JsonArray records, int current, int size, int total) {
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("total", total);
        page.addProperty("pages", (total + size - 1) / size);
        page.add("records", records);
        return page;
    }

    /**
     * Keeps the fields sent (the home header's city change sends the city alone, the profile its
     * nickname or avatar); answers the profile.
     */
    static JsonObject modifyMySelf(JsonObject user, JsonObject body) {
        JsonObject profile = user.getAsJsonObject("user");
        for (String key : new String[]{"city", "licenseType", "kskm", "hasCoach", "seekCoach", "userName", "avatar", "birthDay"}) {
            JsonElement value = body == null ? null : body.get(key);
            if (value != null && !value.isJsonNull()) {
                profile.add(key, value);
            }
        }
        return profile;
    }

    /** Keeps a feedback with its text, module and pictures; a feedback without text is refused. */
    JsonObject addFeedback(JsonObject user, JsonObject body) {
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

    /** The user's own feedback, newest first, and the comments they added under public feedback (shown at once: approved). */
    JsonObject feedbackManage(JsonObject user) {
        JsonObject manage = new JsonObject();
        manage.add("myFeedback", user.getAsJsonArray("feedbacks").deepCopy());
        JsonArray comments = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("feedbacks")) {
            JsonObject feedback = each.getAsJsonObject();
            for (JsonElement comment : feedbackComments(string(feedback, "feedbackShowId"))) {
                if (userId(user).equals(string(comment.getAsJsonObject(), "userId"))) {
                    JsonObject mine = new JsonObject();
                    mine.add("feedbackshow_id", feedback.get("feedbackShowId"));
                    mine.add("feedbackshow_content", feedback.get("question"));
                    mine.add("feedbackshow_user", feedback.get("userName"));
                    mine.add("feedbackshowcomment_id", comment.getAsJsonObject().get("id"));
                    mine.add("feedbackshowcomment_content", comment.getAsJsonObject().get("content"));
                    mine.addProperty("feedbackshowcomment_status", 1);
                    comments.add(mine);
                }
            }
        }
        manage.add("myFeedbackShowComments", comments);
        return manage;
    }

    /** The public feedback of the asked subject, a page at a time (pages count from 1), each with its comment count. */
    JsonObject feedbackFirstPage(JsonObject body) {
        JsonArray all = ofSubject(data.getAsJsonArray("feedbacks"), string(body, "kskm"));
        int size = body.get("pageSize").getAsInt(), current = Math.max(1, body.get("current").getAsInt());
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            JsonObject record = all.get(i).getAsJsonObject().deepCopy();
            record.addProperty("commentCount", String.valueOf(feedbackComments(string(record, "feedbackShowId")).size()));
            records.add(record);
        }
        return page(records, current, size, all.size());
    }

    /** The public feedback of that id in the data, or null. */
    JsonObject publicFeedback(String feedbackShowId) {
        for (JsonElement feedback : data.getAsJsonArray("feedbacks")) {
            if (feedback.getAsJsonObject().get("feedbackShowId").getAsString().equals(feedbackShowId)) {
                return feedback.getAsJsonObject();
            }
        }
        return null;
    }

    /** The comments users added under a public feedback, oldest first (none at first). */
    JsonArray feedbackComments(String feedbackShowId) {
        return feedbackStates.computeIfAbsent(feedbackShowId, id -> new JsonArray());
    }

    /** A public feedback with its answers: the official answer first (the screen shows it apart), then the users' comments. */
    JsonObject feedbackDetail(String feedbackShowId) {
        JsonObject detail = publicFeedback(feedbackShowId).deepCopy();
        JsonArray answers = new JsonArray();
        if (string(detail, "answer") != null) {
            JsonObject official = new JsonObject();
            official.addProperty("id", feedbackShowId + "-0");
            official.addProperty("content", string(detail, "answer"));
            official.addProperty("userName", "官方");
            official.add("createTime", detail.get("createTime"));
            official.addProperty("isGuanFang", true);
            answers.add(official);
        }
        answers.addAll(feedbackComments(feedbackShowId).deepCopy());
        detail.add("answers", answers);
        return detail;
    }

    /** A user's comment under a public feedback; answers the comment kept. */
    JsonObject commentFeedback(JsonObject user, JsonObject body) {
        String feedbackShowId = string(body, "feedbackShowId"), content = string(body, "content");
        if (publicFeedback(feedbackShowId) == null) {
            return noFeedback();
        }
        if (content == null || content.trim().isEmpty()) {
            return failure("400", "评论内容不能为空");
        }
        JsonArray comments = feedbackComments(feedbackShowId);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", feedbackShowId + "-" + (comments.size() + 1));
        comment.addProperty("content", content);
        comment.addProperty("userId", userId(user));
        comment.addProperty("userName", name(user.getAsJsonObject("user")));
        comment.addProperty("createTime", System.currentTimeMillis());
        comment.addProperty("isGuanFang", false);
        comments.add(comment);
        return ok(comment);
    }

    /** A new unread message to the user, first in their list. */
    void addMessage(JsonObject user, String type, String title, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("id", "m" + nextMessageId.getAndIncrement());
        message.addProperty("type", type);
        message.addProperty("status", "0");
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("timestamp", System.currentTimeMillis());
        JsonArray messages = new JsonArray();
        messages.add(message);
        messages.addAll(user.getAsJsonArray("messages"));
        user.add("messages", messages);
    }

    /** The user's messages, newest first, a page at a time (pageIndex counts from 1). */
    static JsonObject messagePage(JsonObject user, JsonObject body) {
        JsonArray all = user.getAsJsonArray("messages");
        int size = Integer.parseInt(string(body, "pageSize")), current = Math.max(1, Integer.parseInt(string(body, "pageIndex")));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i).deepCopy());
        }
        return page(records, current, size, all.size());
    }

    /** The user's message of that id, or null. */
    static JsonObject message(JsonObject user, String id) {
        for (JsonElement message : user.getAsJsonArray("messages")) {
            if (message.getAsJsonObject().get("id").getAsString().equals(id)) {
                return message.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject readMessage(JsonObject message) {
        message.addProperty("status", "1");
        return ok(null);
    }

    static JsonObject readAll(JsonObject user) {
        for (JsonElement message : user.getAsJsonArray("messages")) {
            message.getAsJsonObject().addProperty("status", "1");
        }
        return ok(null);
    }

    /** How many of the user's messages are unread. */
    static int unread(JsonObject user) {
        int count = 0;
        for (JsonElement message : user.getAsJsonArray("messages")) {
            count += "0".equals(string(message.getAsJsonObject(), "status")) ? 1 : 0;
        }
        return count;
    }

    /** The questions of the asked subject. */
    /** The sign groups: name, how many signs, the first three pictures, and the share of them the user read. */
    JsonArray signGroups(JsonObject user) {
        JsonArray read = user.has("readSigns") ? user.getAsJsonArray("readSigns") : new JsonArray();
        JsonArray groups = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("trafficSigns")) {
            JsonObject group = each.getAsJsonObject();
            JsonArray signs = group.getAsJsonArray("signs");
            JsonArray sample = new JsonArray();
            int done = 0;
            for (int i = 0; i < signs.size(); i++) {
                JsonObject sign = signs.get(i).getAsJsonObject();
                if (i < 3) {
                    sample.add(base + sign.get("img").getAsString());
                }
                if (read.contains(sign.get("id"))) {
                    done++;
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("groupName", group.get("groupName").getAsString());
            record.addProperty("count", signs.size());
            record.add("sample", sample);
            record.addProperty("finishPercent", signs.size() == 0 ? "0%" : done * 100 / signs.size() + "%");
            groups.add(record);
        }
        return groups;
    }

    JsonObject signGroup(String groupName) {
        for (JsonElement each : data.getAsJsonArray("trafficSigns")) {
            if (each.getAsJsonObject().get("groupName").getAsString().equals(groupName)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The signs of a group, each with its picture's address on this server and its group as type. */
    JsonArray signs(JsonObject group) {
        JsonArray signs = new JsonArray();
        for (JsonElement each : group.getAsJsonArray("signs")) {
            JsonObject sign = each.getAsJsonObject().deepCopy();
            sign.addProperty("img", base + sign.get("img").getAsString());
            sign.addProperty("type", group.get("groupName").getAsString());
            signs.add(sign);
        }
        return signs;
    }

    /** Marks a sign read by the user (once). */
    JsonObject readSign(JsonObject user, String id) {
        for (JsonElement each : data.getAsJsonArray("trafficSigns")) {
            for (JsonElement sign : each.getAsJsonObject().getAsJsonArray("signs")) {
                if (sign.getAsJsonObject().get("id").getAsString().equals(id)) {
                    if (!user.has("readSigns")) {
                        user.add("readSigns", new JsonArray());
                    }
                    if (!user.getAsJsonArray("readSigns").contains(new JsonPrimitive(id))) {
                        user.getAsJsonArray("readSigns").add(id);
                    }
                    return ok(null);
                }
            }
        }
        return noSign();
    }

    /** The law texts in their order, each with the address of its page here. */
    JsonArray lawRules() {
        JsonArray rules = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("lawRules")) {
            JsonObject law = each.getAsJsonObject();
            JsonObject record = new JsonObject();
            record.addProperty("lawName", law.get("lawName").getAsString());
            record.addProperty("lawDesc", law.get("lawDesc").getAsString());
            record.addProperty("lawURL", base + "lawRule/" + law.get("id").getAsString());
            record.addProperty("order", law.get("order").getAsInt());
            rules.add(record);
        }
        return rules;
    }

    /** The page of a law text (lawRule/<id>): its name and its paragraphs as HTML; 404 for an unknown id. */
    void lawPage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        synchronized (this) {
            paths.add(path);
        }
        JsonObject law = null;
        for (JsonElement each : data.getAsJsonArray("lawRules")) {
            if (("lawRule/" + each.getAsJsonObject().get("id").getAsString()).equals(path)) {
                law = each.getAsJsonObject();
            }
        }
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        if (law != null) {
            page.append(html(law.get("lawName").getAsString())).append("</title></head><body><h1>")
                    .append(html(law.get("lawName").getAsString())).append("</h1>");
            for (JsonElement paragraph : law.getAsJsonArray("text")) {
                page.append("<p>").append(html(paragraph.getAsString())).append("</p>");
            }
        } else {
            page.append("404</title></head><body><p>没有这部法规</p>");
        }
        byte[] bytes = page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(law == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    JsonArray bank(JsonObject body) {
        return data.getAsJsonObject("questions").getAsJsonArray(string(body, "kskm"));
    }

    /** The items of one subject ("F", full score, takes them all). */
    static JsonArray ofSubject(JsonArray items, String kskm) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (kskm == null || "F".equals(kskm) || kskm.equals(string(item.getAsJsonObject(), "kskm"))) {
                result.add(item);
            }
        }
        return result;
    }

    static boolean newer(String latest, String current) {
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

    static JsonObject ok(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("message", "ok");
        if (payload != null) {
            reply.add("data", payload);
        }
        return reply;
    }

    /** A token this server did not issue: the app treats 401 as logged out. */
    static JsonObject loggedOut() {
        return failure("401", "登录已失效");
    }

    static JsonObject noBlog() {
        return failure("404", "帖子不存在");
    }

    static JsonObject noComment() {
        return failure("404", "评论不存在");
    }

    static JsonObject noFeedback() {
        return failure("404", "反馈不存在");
    }

    static JsonObject noMessage() {
        return failure("404", "消息不存在");
    }

    static JsonObject noExam() {
        return failure("404", "没有进行中的考试");
    }

    static JsonObject noAbilityExam() {
        return failure("404", "尚未参加应试能力测试");
    }

    static JsonObject noSign() {
        return failure("404", "没有这个标志");
    }

    static JsonObject noQuestions() {
        return failure("404", "暂无题目");
    }

    static JsonObject failure(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static String string(JsonArray items, int index) {
        JsonElement value = items.get(index);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
