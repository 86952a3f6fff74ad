/*
 * Stand-in of the app's server for the legacy form endpoints of the old practice, exam, score and
 * mistakes screens (mnks/*.do) and for the score transcript (app/userData/scoreView). It keeps
 * nothing of its own beyond what the new endpoints keep: the same users (known by the token header
 * or the form's token field), question bank (data "questions", given in the old question form:
 * stxh, sttx 1 true/false 2 single 3 multiple, stnr, xzdaa-d, stda, stjx, zsdfl the topic of data
 * "topics" it is in), favourites (the user's "collected"), wrong-answer book and mock exam scores
 * (the user's "examScores" per subject). Besides, each user's exam mistakes ("examMistakes": the
 * questions the old exam sent as answered wrong, until removed) and the subject of the last old exam
 * paper handed out ("legacyExamKskm": a saved score, which names no subject, is that subject's).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class LegacyPractice implements Backend.Area {
    final Backend backend;
    final AtomicInteger nextScoreId = new AtomicInteger(1);

    LegacyPractice(Backend backend) {
        this.backend = backend;
    }

    @Override
    public JsonObject answer(String path, JsonObject body, JsonObject user) {
        if (!path.startsWith("mnks/") && !path.equals("app/userData/scoreView")) {
            return null;
        }
        if (user == null && Backend.string(body, "token") != null) {
            user = backend.users.get(Backend.string(body, "token"));
        }
        switch (path) {
            case "mnks/getStnrListByZjcxKskm.do":
            case "mnks/mnksKsctListKskm.do":
                // userType: the first letter of the licence type, then the subject
                return user == null ? Backend.loggedOut() : paper(user, path, subjectOf(Backend.string(body, "userType")));
            case "mnks/queryMistakesWeek.do":
                return user == null ? Backend.loggedOut() : bankOf(Backend.string(body, "tklx")) == null ? Backend.noQuestions()
                        : Backend.ok(legacy(backend.problemSet(user, subject(Backend.string(body, "tklx")), "wrong", null)));
            case "mnks/getUserCollectInfo.do":
                return user == null ? Backend.loggedOut() : Backend.ok(collected(user, Backend.string(body, "tklx")));
            case "mnks/setUserCollectInfo.do":
                return user == null ? Backend.loggedOut() : setCollected(user, Backend.string(body, "stxh"));
            case "mnks/delUserCollectInfo.do":
                return user == null ? Backend.loggedOut() : deleteCollected(user, Backend.string(body, "stxh"));
            case "mnks/addExamMistakes.do":
                return user == null ? Backend.loggedOut() : addMistake(user, Backend.string(body, "stxh"));
            case "mnks/getExamMistakesList.do":
                return user == null ? Backend.loggedOut() : mistakes(user).size() == 0 ? Backend.failure("11111", "暂无错题")
                        : Backend.ok(legacy(mistakes(user)));
            case "mnks/getExamMistakesCount.do":
                return user == null ? Backend.loggedOut() : Backend.ok(mistakesCount(user));
            case "mnks/delExamMistakes.do":
                return user == null ? Backend.loggedOut() : deleteMistakes(user, Backend.string(body, "stxh"));
            case "mnks/saveScore.do":
                return user == null ? Backend.loggedOut() : saveScore(user, Backend.string(body, "scoreObj"));
            case "mnks/getScoreList.do":
                return user == null ? Backend.loggedOut() : Backend.ok(scores(user));
            case "mnks/getScoreMax.do":
                return user == null ? Backend.loggedOut() : Backend.ok(bestScore(user));
            case "mnks/delHisScoreById.do":
                return user == null ? Backend.loggedOut() : deleteScore(user, Backend.string(body, "scoreId"));
            case "app/userData/scoreView":
                return user == null ? Backend.loggedOut() : bankOf(Backend.string(body, "kskm")) == null ? Backend.noQuestions()
                        : Backend.ok(scoreView(user, body));
            default:
                return null;
        }
    }

    /** The subject in an old type code (licence letter, then subject: "C1"); null if none. */
    static String subjectOf(String userType) {
        return userType == null || userType.length() < 2 ? null : userType.substring(1);
    }

    static JsonObject subject(String kskm) {
        JsonObject body = new JsonObject();
        body.addProperty("kskm", kskm);
        return body;
    }

    JsonArray bankOf(String kskm) {
        return kskm == null ? null : backend.bank(subject(kskm));
    }

    /** The subject's whole bank; the exam's paper (mnksKsctListKskm.do) is kept as the subject of the old exam. */
    JsonObject paper(JsonObject user, String path, String kskm) {
        JsonArray bank = bankOf(kskm);
        if (bank == null) {
            return Backend.noQuestions();
        }
        if (path.equals("mnks/mnksKsctListKskm.do")) {
            user.addProperty("legacyExamKskm", kskm);
        }
        return Backend.ok(legacy(bank));
    }

    /** Questions of the bank in the old question form. */
    JsonArray legacy(JsonArray questions) {
        JsonArray result = new JsonArray();
        for (JsonElement each : questions) {
            JsonObject question = each.getAsJsonObject();
            String type = Backend.string(question, "questionType");
            JsonObject old = new JsonObject();
            old.add("id", question.get("stxh"));
            old.add("stxh", question.get("stxh"));
            old.addProperty("stsx", question.has("image") ? "2" : "1");
            old.addProperty("sttx", "判断题".equals(type) ? "1" : "多选题".equals(type) ? "3" : "2");
            old.add("stnr", question.get("question"));
            old.add("xzdaa", question.get("selectA"));
            old.add("xzdab", question.get("selectB"));
            old.add("xzdac", question.get("selectC"));
            old.add("xzdad", question.get("selectD"));
            old.add("stda", question.get("answer"));
            old.add("stjx", question.get("topicAnaly"));
            old.add("txlj", question.get("image"));
            old.addProperty("zsdfl", topicName(Backend.string(question, "stxh")));
            result.add(old);
        }
        return result;
    }

    /** The name of the first topic (data "topics") holding the question; null if none. */
    String topicName(String stxh) {
        for (JsonElement group : backend.data.getAsJsonArray("topics")) {
            for (JsonElement topic : group.getAsJsonObject().getAsJsonArray("data")) {
                if (topic.getAsJsonObject().getAsJsonArray("stxh").contains(new JsonPrimitive(stxh))) {
                    return Backend.string(topic.getAsJsonObject(), "name");
                }
            }
        }
        return null;
    }

    /** The user's favourites of the subject (of all subjects for none), in the bank's order. */
    JsonArray collected(JsonObject user, String kskm) {
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonElement> subject : backend.data.getAsJsonObject("questions").entrySet()) {
            if (kskm == null || kskm.equals(subject.getKey())) {
                result.addAll(legacy(backend.problemSet(user, subject(subject.getKey()), "collect", null)));
            }
        }
        return result;
    }

    JsonObject setCollected(JsonObject user, String stxh) {
        if (backend.question(stxh) == null) {
            return Backend.noQuestions();
        }
        JsonArray collected = user.getAsJsonArray("collected");
        if (!collected.contains(new JsonPrimitive(stxh))) {
            collected.add(stxh);
        }
        return done("收藏成功");
    }

    /** Takes a question ("all": every question) out of the favourites. */
    JsonObject deleteCollected(JsonObject user, String stxh) {
        if ("all".equals(stxh)) {
            user.add("collected", new JsonArray());
            return done("已清空收藏");
        }
        return user.getAsJsonArray("collected").remove(new JsonPrimitive(String.valueOf(stxh))) ? done("已取消收藏")
                : Backend.failure("404", "未收藏该题");
    }

    static JsonArray examMistakes(JsonObject user) {
        if (!user.has("examMistakes")) {
            user.add("examMistakes", new JsonArray());
        }
        return user.getAsJsonArray("examMistakes");
    }

    JsonObject addMistake(JsonObject user, String stxh) {
        if (backend.question(stxh) == null) {
            return Backend.noQuestions();
        }
        if (!examMistakes(user).contains(new JsonPrimitive(stxh))) {
            examMistakes(user).add(stxh);
        }
        return Backend.ok(null);
    }

    /** The user's mistakes: the wrong-answer book of each subject, then the exam's mistakes not in it. */
    JsonArray mistakes(JsonObject user) {
        JsonArray result = new JsonArray(), stxhs = new JsonArray();
        for (String kskm : backend.data.getAsJsonObject("questions").keySet()) {
            for (JsonElement question : backend.problemSet(user, subject(kskm), "wrong", null)) {
                result.add(question);
                stxhs.add(question.getAsJsonObject().get("stxh"));
            }
        }
        for (JsonElement stxh : examMistakes(user)) {
            if (!stxhs.contains(stxh)) {
                result.add(backend.question(stxh.getAsString()));
            }
        }
        return result;
    }

    JsonObject mistakesCount(JsonObject user) {
        JsonObject count = new JsonObject();
        count.addProperty("errorbook", mistakes(user).size());
        count.addProperty("strResult", String.valueOf(mistakes(user).size()));
        return count;
    }

    /** Takes a question ("all": every one) out of the mistakes, the wrong-answer book's too. */
    JsonObject deleteMistakes(JsonObject user, String stxh) {
        JsonArray gone = new JsonArray();
        for (JsonElement question : mistakes(user)) {
            if ("all".equals(stxh) || question.getAsJsonObject().get("stxh").getAsString().equals(stxh)) {
                gone.add(question.getAsJsonObject().get("stxh"));
            }
        }
        if (gone.size() == 0) {
            return Backend.failure("11111", "暂无错题");
        }
        for (JsonElement each : gone) {
            Backend.takeOut(user, "wrong", each);
            examMistakes(user).remove(each);
        }
        return done("all".equals(stxh) ? "已清空错题" : "已移出错题");
    }

    /**
     * Keeps an exam's score (scoreObj: the old score's JSON) with the user's mock exam scores of the subject of the
     * last old exam paper (else of the user's subject): 90 or more passes.
     */
    JsonObject saveScore(JsonObject user, String scoreObj) {
        JsonObject score;
        try {
            score = JsonParser.parseString(String.valueOf(scoreObj)).getAsJsonObject();
            Integer.parseInt(Backend.string(score, "score"));
        } catch (RuntimeException e) {
            return Backend.failure("400", "成绩有误");
        }
        String kskm = user.has("legacyExamKskm") ? Backend.string(user, "legacyExamKskm") : Backend.string(user.getAsJsonObject("user"), "kskm");
        int points = Integer.parseInt(Backend.string(score, "score"));
        // the time used, "m分s秒", as the mock exam's m:ss
        String[] used = String.valueOf(Backend.string(score, "duration")).replace("秒", "").split("分");
        JsonObject record = new JsonObject();
        record.addProperty("id", "s" + nextScoreId.getAndIncrement());
        record.addProperty("score", points);
        record.addProperty("result", points >= 90 ? "pass" : "failed");
        record.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        record.addProperty("timelength", used.length == 2 ? used[0] + ":" + String.format("%02d", Integer.parseInt(used[1])) : "0:00");
        for (String key : new String[] {"duration", "accuracy", "total", "correctNumber", "wrongNumber"}) {
            record.add(key, score.get(key));
        }
        Backend.examScores(user, subject(kskm)).add(record);
        user.addProperty("best", Math.max(user.get("best").getAsInt(), points));
        return done("成绩已保存");
    }

    /** The user's mock exam scores of all subjects in the old score form, in the order handed in. */
    JsonArray scores(JsonObject user) {
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonElement> subject : user.getAsJsonObject("examScores").entrySet()) {
            for (JsonElement each : subject.getValue().getAsJsonArray()) {
                JsonObject record = each.getAsJsonObject();
                if (!record.has("id")) {
                    record.addProperty("id", "s" + nextScoreId.getAndIncrement());
                }
                JsonObject old = new JsonObject();
                old.add("id", record.get("id"));
                old.addProperty("userId", Backend.userId(user));
                old.addProperty("userType", subject.getKey());
                // the date as the app's Gson writes one
                old.addProperty("createDate", new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH)
                        .format(new Date(Long.parseLong(Backend.string(record, "timestamp")))));
                String[] used = Backend.string(record, "timelength").split(":");
                old.addProperty("duration", record.has("duration") ? Backend.string(record, "duration")
                        : Integer.parseInt(used[0]) + "分" + Integer.parseInt(used[1]) + "秒");
                old.addProperty("score", Backend.string(record, "score"));
                for (String key : new String[] {"accuracy", "total", "correctNumber", "wrongNumber"}) {
                    old.add(key, record.get(key));
                }
                result.add(old);
            }
        }
        return result;
    }

    /** The user's highest score (the first of equals); a score of 0 if there is none. */
    JsonObject bestScore(JsonObject user) {
        JsonObject best = null;
        for (JsonElement score : scores(user)) {
            if (best == null || Integer.parseInt(Backend.string(score.getAsJsonObject(), "score")) > Integer.parseInt(Backend.string(best, "score"))) {
                best = score.getAsJsonObject();
            }
        }
        if (best == null) {
            best = new JsonObject();
            best.addProperty("score", "0");
        }
        return best;
    }

    /** Removes one score of the user by its id ("all": every score); the best score follows. */
    JsonObject deleteScore(JsonObject user, String scoreId) {
        boolean removed = false;
        for (Map.Entry<String, JsonElement> subject : user.getAsJsonObject("examScores").entrySet()) {
            JsonArray scores = subject.getValue().getAsJsonArray();
            for (int i = scores.size() - 1; i >= 0; i--) {
                if ("all".equals(scoreId) || String.valueOf(scoreId).equals(Backend.string(scores.get(i).getAsJsonObject(), "id"))) {
                    scores.remove(i);
                    removed = true;
                }
            }
        }
        if (!removed) {
            return Backend.failure("404", "成绩不存在");
        }
        user.addProperty("best", Integer.parseInt(Backend.string(bestScore(user), "score")));
        return done("已删除");
    }

    /**
     * The transcript of the subject: its mock exam scores ("mock"; the simulation exam, "emulate", keeps none here),
     * newest first, a page at a time (pages count from 1), each with its date as shown, time used and score.
     */
    JsonObject scoreView(JsonObject user, JsonObject body) {
        JsonArray scores = "mock".equals(Backend.string(body, "moduleType")) ? Backend.examScores(user, body) : new JsonArray();
        int size = body.has("pageSize") ? Integer.parseInt(Backend.string(body, "pageSize")) : 10;
        int current = body.has("pageIndex") ? Math.max(1, Integer.parseInt(Backend.string(body, "pageIndex"))) : 1;
        JsonArray records = new JsonArray();
        for (int i = scores.size() - 1 - (current - 1) * size; i >= 0 && records.size() < size; i--) {
            JsonObject score = scores.get(i).getAsJsonObject();
            JsonObject record = new JsonObject();
            record.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    .format(new Date(Long.parseLong(Backend.string(score, "timestamp")))));
            record.add("timelength", score.get("timelength"));
            record.addProperty("score", Backend.string(score, "score"));
            records.add(record);
        }
        return Backend.page(records, current, size, scores.size());
    }

    static JsonObject done(String message) {
        JsonObject reply = Backend.ok(null);
        reply.addProperty("message", message);
        return reply;
    }
}
