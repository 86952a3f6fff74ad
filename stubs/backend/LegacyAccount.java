/*
 * Stand-in of the app's server for these endpoints (an area of stubs/backend/Backend.java), answered
 * from the same users, tokens and data as the others: phone registration (appsms/sendRegisterCode
 * keeps a 6-digit code per phone like the login codes, no SMS is sent: tests read it with
 * lastRegisterCode; app/queryArea and app/queryZjcx list the areas and licence types of
 * legacyaccount.json; appuser/add makes the phone's user with that area and licence type, once per
 * phone, with the code sent to it), the legacy profile form (mnks/updateUserInfo.do: name, phone,
 * region and address), the legacy law list (mnks/getLawRuleInfo.do: data "lawRules" with the
 * address of each law's page here), the course videos (app/blog/getCoursePage: data "courses" of a
 * catalog, whose likes and comments are kept as a post's), and the follow-ups a user adds under
 * their own feedback (app/feedback/answerFeedback; feedbackInfo answers the detail of that feedback).
 * The legacy form calls carry the token as a form field as well as in the header: either is read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class LegacyAccount implements Backend.Area {
    final Backend backend;
    /** The registration code last sent to each phone, until it is used. */
    final Map<String, String> registerCodes = new ConcurrentHashMap<>();

    LegacyAccount(Backend backend) {
        this.backend = backend;
    }

    /** The registration code last sent to the phone and not used yet (the SMS the user would read); null if none. */
    public static String lastRegisterCode(Backend backend, String phone) {
        for (Backend.Area area : backend.areas) {
            if (area instanceof LegacyAccount) {
                return ((LegacyAccount) area).registerCodes.get(phone);
            }
        }
        return null;
    }

    @Override
    public JsonObject answer(String path, JsonObject body, JsonObject user) {
        // the legacy forms send the token as a field too
        if (user == null && Backend.string(body, "token") != null) {
            user = backend.users.get(Backend.string(body, "token"));
        }
        switch (path) {
            case "appsms/sendRegisterCode":
                return sendRegisterCode(body);
            case "app/queryArea":
                return Backend.ok(backend.data.get("areas"));
            case "app/queryZjcx":
                return Backend.ok(backend.data.get("licenceTypes"));
            case "appuser/add":
                return register(body);
            case "mnks/updateUserInfo.do":
                return user == null ? Backend.loggedOut() : updateUserInfo(user, body);
            case "mnks/getLawRuleInfo.do":
                return user == null ? Backend.loggedOut() : Backend.ok(laws());
            case "app/blog/getCoursePage":
                return user == null ? Backend.loggedOut() : Backend.ok(coursePage(user, body));
            case "app/feedback/answerFeedback":
                return user == null ? Backend.loggedOut() : answerFeedback(user, body);
            default:
                return null;
        }
    }

    /** A new registration code (6 digits) for a phone of 11 digits from 1 that no user has yet. */
    JsonObject sendRegisterCode(JsonObject body) {
        String phone = Backend.string(body, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Backend.failure("400", "手机号格式不正确");
        }
        if (backend.phoneUsers.containsKey(phone)) {
            return Backend.failure("400", "该手机号已注册");
        }
        registerCodes.put(phone, String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
        JsonObject reply = Backend.ok(null);
        reply.addProperty("message", "验证码已发送");
        return reply;
    }

    /**
     * Registers the phone with the code last sent to it (the code is used up): a new user of that
     * phone, in the area (by code) and licence type chosen, signed in with a new token.
     */
    JsonObject register(JsonObject body) {
        String phone = Backend.string(body, "phone"), code = Backend.string(body, "code");
        String sent = phone == null ? null : registerCodes.get(phone);
        if (sent == null) {
            return Backend.failure("400", "请先获取验证码");
        }
        if (!sent.equals(code)) {
            return Backend.failure("400", "验证码错误");
        }
        JsonObject area = item("areas", Backend.string(body, "city")), type = item("licenceTypes", Backend.string(body, "licenseType"));
        if (area == null || type == null) {
            return Backend.failure("400", area == null ? "报名地址不存在" : "准驾车型不存在");
        }
        if (backend.phoneUsers.containsKey(phone)) {
            return Backend.failure("400", "该手机号已注册");
        }
        registerCodes.remove(phone);
        JsonObject user = backend.newUser(body);
        JsonObject profile = user.getAsJsonObject("user");
        profile.addProperty("phone", phone);
        profile.addProperty("userName", phone);
        profile.add("city", area.get("name"));
        profile.add("licenseType", type.get("code"));
        backend.phoneUsers.put(phone, user);
        return Backend.ok(Backend.login(user, backend.issueToken(user), true));
    }

    /** The item of that code in a list of the data ("areas", "licenceTypes"), or null. */
    JsonObject item(String list, String code) {
        for (JsonElement each : backend.data.getAsJsonArray(list)) {
            if (each.getAsJsonObject().get("code").getAsString().equals(code)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The profile form: name, phone (no other user's), region and address, as sent. */
    JsonObject updateUserInfo(JsonObject user, JsonObject body) {
        JsonObject profile = user.getAsJsonObject("user");
        String phone = Backend.string(body, "phoneNum"), old = Backend.string(profile, "phone");
        if (phone != null && !phone.equals(old)) {
            if (backend.phoneUsers.containsKey(phone)) {
                return Backend.failure("400", "该手机号已被使用");
            }
            if (old != null) {
                backend.phoneUsers.remove(old);
            }
            profile.addProperty("phone", phone);
            backend.phoneUsers.put(phone, user);
        }
        for (String key : new String[]{"userName", "city", "address"}) {
            if (Backend.string(body, key) != null) {
                profile.addProperty(key, Backend.string(body, key));
            }
        }
        JsonObject reply = Backend.ok(null);
        reply.addProperty("message", "保存成功");
        return reply;
    }

    /** The law texts in their order under the legacy names, each with the address of its page here. */
    JsonArray laws() {
        JsonArray laws = new JsonArray();
        for (JsonElement each : backend.data.getAsJsonArray("lawRules")) {
            JsonObject law = each.getAsJsonObject(), record = new JsonObject();
            record.add("lawRuleId", law.get("id"));
            record.add("lawRuleName", law.get("lawName"));
            record.add("lawRuleDesc", law.get("lawDesc"));
            record.addProperty("lawRuleUrl", backend.base + "lawRule/" + law.get("id").getAsString());
            laws.add(record);
        }
        return laws;
    }

    /** The course videos of the catalog asked, oldest first, a page at a time (pages count from 0), with their likes. */
    JsonObject coursePage(JsonObject user, JsonObject body) {
        JsonArray all = new JsonArray();
        for (JsonElement each : backend.data.getAsJsonArray("courses")) {
            JsonObject course = each.getAsJsonObject();
            if (course.get("catalogId").getAsString().equals(Backend.string(body, "catalogId"))) {
                JsonObject record = backend.blogRecord(course, user);
                record.addProperty("video", backend.base + Backend.string(course, "video"));
                record.addProperty("videoCover", backend.base + Backend.string(course, "videoCover"));
                record.addProperty("zan", record.get("zanNum").getAsString());
                all.add(record);
            }
        }
        int size = Math.max(1, body.get("pageSize").getAsInt()), current = body.get("current").getAsInt();
        JsonArray records = new JsonArray();
        for (int i = current * size; i < Math.min(all.size(), (current + 1) * size); i++) {
            records.add(all.get(i));
        }
        return Backend.page(records, current, size, all.size());
    }

    /** The user's own feedback of that id, or null. */
    static JsonObject ownFeedback(JsonObject user, String feedbackId) {
        for (JsonElement each : user.getAsJsonArray("feedbacks")) {
            if (each.getAsJsonObject().get("feedbackId").getAsString().equals(feedbackId)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** A follow-up of the user under their own feedback (after the service's answer, if any); answers it. */
    JsonObject answerFeedback(JsonObject user, JsonObject body) {
        JsonObject feedback = ownFeedback(user, Backend.string(body, "feedbackId"));
        String content = Backend.string(body, "content");
        if (feedback == null) {
            return Backend.noFeedback();
        }
        if (content == null || content.trim().isEmpty()) {
            return Backend.failure("400", "反馈内容不能为空");
        }
        if (!feedback.has("answers")) {
            feedback.add("answers", new JsonArray());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Backend.string(feedback, "feedbackId") + "-" + (feedback.getAsJsonArray("answers").size() + 1));
        answer.addProperty("parentId", Backend.string(feedback, "feedbackId"));
        answer.addProperty("content", content.trim());
        answer.addProperty("userName", Backend.name(user.getAsJsonObject("user")));
        answer.addProperty("userAvatar", Backend.string(user.getAsJsonObject("user"), "avatar"));
        answer.addProperty("createTime", System.currentTimeMillis());
        answer.addProperty("isGuanFang", false);
        feedback.getAsJsonArray("answers").add(answer);
        return Backend.ok(answer);
    }

    /**
     * The detail of the user's own feedback (feedbackId; app/feedback/feedbackShowDetail for a
     * feedback that is not public): its text, pictures and time, then the service's answer and the
     * user's follow-ups, oldest first.
     */
    static JsonObject feedbackInfo(JsonObject user, JsonObject body) {
        JsonObject feedback = ownFeedback(user, Backend.string(body, "feedbackId"));
        if (feedback == null) {
            return Backend.noFeedback();
        }
        JsonObject detail = new JsonObject();
        detail.add("question", feedback.get("feedbackContent"));
        detail.add("createTime", feedback.get("feedbackTime"));
        detail.addProperty("userName", Backend.name(user.getAsJsonObject("user")));
        detail.addProperty("userAvatar", Backend.string(user.getAsJsonObject("user"), "avatar"));
        JsonArray images = feedback.getAsJsonArray("images");
        for (int i = 0; i < images.size(); i++) {
            detail.add("img" + (i + 1), images.get(i));
        }
        JsonArray answers = new JsonArray();
        if (feedback.get("replyed").getAsBoolean()) {
            JsonObject official = new JsonObject();
            official.addProperty("id", Backend.string(feedback, "feedbackId") + "-0");
            official.addProperty("content", Backend.string(feedback, "replyContent"));
            official.addProperty("userName", "官方");
            official.addProperty("isGuanFang", true);
            answers.add(official);
            detail.add("answer", feedback.get("replyContent"));
        }
        if (feedback.has("answers")) {
            answers.addAll(feedback.getAsJsonArray("answers").deepCopy());
        }
        detail.add("answers", answers);
        return Backend.ok(detail);
    }
}
