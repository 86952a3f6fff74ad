/*
 * Stand-in of the app's server for the content only a VIP user reaches (its data: vipcontent.json):
 * the curated bank (app/mnks/practiceRank, /next: data "rankLibs", the stxh of the bank's questions
 * picked for each kind and subject, one round per user and subject, its answers kept once given),
 * the simulation exam's entry (app/mnks/toEmulateExam: the VIP the user holds for the subject), the
 * explanation videos (app/queryVideoList, app/queryVideoDetail: data "videoExplains", by subject and
 * licence type) with each user's plays and the place each video was paused (app/startPlayVideo,
 * app/pausePlay, app/finishPlay), and the voice the user picked to have questions read
 * (appuser/saveUserConfig readType, read back by appuser/getUserConfig); a new exam's first sheet
 * names its examinee (withExaminee, for app/mnks/emulateExam). A user without VIP for the
 * subject gets "666" for the curated bank, the simulation exam and the videos. No video host is
 * here: each video's address is a small file this server serves (oss/files/video_<videoId>.mp4, a
 * bare MP4 header in place of the clip), its cover a PNG of one colour (oss/files/cover_<videoId>.png):
 * the home tab's first page names the covers of the subject's first two videos (videoExplain_show1, 2).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class VipContent implements Backend.Area {
    final Backend backend;

    VipContent(Backend backend) {
        this.backend = backend;
        JsonObject cover = new JsonObject();
        cover.addProperty("width", 64);
        cover.addProperty("height", 36);
        cover.addProperty("color", "#FFB300");
        for (JsonElement group : backend.data.getAsJsonArray("videoExplains")) {
            for (JsonElement video : group.getAsJsonObject().getAsJsonArray("children")) {
                backend.uploads.put(fileName(video.getAsJsonObject()), clip());
                try {
                    backend.uploads.put(coverName(video.getAsJsonObject()), AppWide.picture(cover));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }

    /** The covers of the first two explanation videos of the subject and licence type, for the home tab's panel. */
    void addCovers(JsonObject page, JsonObject body) {
        int shown = 0;
        for (JsonElement group : videoList(body)) {
            for (JsonElement video : group.getAsJsonObject().getAsJsonArray("children")) {
                if (shown < 2) {
                    page.addProperty("videoExplain_show" + ++shown, backend.base + "oss/files/" + coverName(video.getAsJsonObject()));
                }
            }
        }
    }

    @Override
    public JsonObject answer(String path, JsonObject body, JsonObject user) {
        switch (path) {
            case "app/mnks/practiceRank":
            case "app/mnks/practiceRank/next":
            case "app/mnks/toEmulateExam":
            case "app/queryVideoList":
            case "app/queryVideoDetail":
            case "app/startPlayVideo":
            case "app/pausePlay":
            case "app/finishPlay":
            case "appuser/saveUserConfig":
                return user == null ? Backend.loggedOut() : answerUser(path, body, user);
            default:
                return null;
        }
    }

    JsonObject answerUser(String path, JsonObject body, JsonObject user) {
        switch (path) {
            case "app/mnks/practiceRank":
                return rankStart(user, body);
            case "app/mnks/practiceRank/next":
                return rankNext(user, body);
            case "app/mnks/toEmulateExam":
                return emulateExamEntry(user, body);
            case "app/queryVideoList":
                return Backend.hasVip(user, body) ? Backend.ok(videoList(body)) : needsVip();
            case "app/queryVideoDetail":
                return Backend.hasVip(user, body) ? videoDetail(Backend.string(body, "id")) : needsVip();
            case "app/startPlayVideo":
                return isVideo(Backend.string(body, "videoId")) ? startPlay(user, body) : noVideo();
            case "app/pausePlay":
                return isVideo(Backend.string(body, "videoId")) ? pausePlay(user, body) : noVideo();
            case "app/finishPlay":
                return isVideo(Backend.string(body, "videoId")) ? finishPlay(user, body) : noVideo();
            default:
                return saveUserConfig(user, body);
        }
    }

    static JsonObject needsVip() {
        return Backend.failure("666", "开通VIP后可用");
    }

    /** The user's rounds of the ranked banks, one per kind and subject ("moduleType|kskm"). */
    static JsonObject rankRounds(JsonObject user) {
        if (!user.has("rankRounds")) {
            user.add("rankRounds", new JsonObject());
        }
        return user.getAsJsonObject("rankRounds");
    }

    /** The kind's questions of the subject (data "rankLibs"), at the first; the round begun on the first ask. */
    JsonObject rankStart(JsonObject user, JsonObject body) {
        JsonObject check = backend.userCheck(user, body);
        if (!"200".equals(Backend.string(check, "code"))) {
            return check;
        }
        JsonObject lib = backend.data.getAsJsonObject("rankLibs").getAsJsonObject(String.valueOf(Backend.string(body, "moduleType")));
        JsonArray stxhs = lib == null || !lib.has(Backend.string(body, "kskm")) ? new JsonArray() : lib.getAsJsonArray(Backend.string(body, "kskm"));
        if (stxhs.size() == 0) {
            return Backend.noQuestions();
        }
        String key = Backend.string(body, "moduleType") + "|" + Backend.string(body, "kskm");
        if (!rankRounds(user).has(key)) {
            rankRounds(user).add(key, Backend.round(stxhs.deepCopy()));
        }
        return Backend.ok(backend.roundSheet(user, rankRounds(user).getAsJsonObject(key), 1));
    }

    /** Keeps the answer sent for the question left (once) and moves on to the asked one. */
    JsonObject rankNext(JsonObject user, JsonObject body) {
        JsonObject round = rankRounds(user).getAsJsonObject(Backend.string(body, "moduleType") + "|" + Backend.string(body, "kskm"));
        return round == null ? Backend.noQuestions() : Backend.ok(backend.roundNext(user, round, body));
    }

    /** The simulation exam opens for a user holding VIP for the subject: its kind and when it was paid for. */
    JsonObject emulateExamEntry(JsonObject user, JsonObject body) {
        if (!Backend.hasVip(user, body)) {
            return needsVip();
        }
        JsonObject info = new JsonObject();
        for (JsonElement each : user.getAsJsonArray("orders")) {
            JsonObject order = each.getAsJsonObject();
            if ("1".equals(Backend.string(order, "payState")) && Backend.string(body, "kskm").equals(Backend.string(order, "kskm"))
                    && Backend.string(order, "sycx").contains(String.valueOf(Backend.string(body, "licenseType")))) {
                info.add("vipType", order.get("vipName"));
                info.addProperty("startTime", Backend.string(order, "payTime"));
                info.addProperty("endTime", Backend.string(order, "endTime"));
            }
        }
        return Backend.ok(info);
    }

    /** The video groups of the subject and licence type, each video with the address it is served at. */
    JsonArray videoList(JsonObject body) {
        JsonArray groups = new JsonArray();
        for (JsonElement each : backend.data.getAsJsonArray("videoExplains")) {
            JsonObject group = each.getAsJsonObject();
            if (String.valueOf(Backend.string(body, "kskm")).equals(Backend.string(group, "kskm"))
                    && group.getAsJsonArray("licenseTypes").contains(new JsonPrimitive(String.valueOf(Backend.string(body, "licenseType"))))) {
                JsonObject shown = new JsonObject();
                shown.add("id", group.get("id"));
                shown.add("title", group.get("title"));
                shown.add("children", children(group));
                groups.add(shown);
            }
        }
        return groups;
    }

    /** A group's videos as the list shows them. */
    JsonArray children(JsonObject group) {
        JsonArray children = new JsonArray();
        for (JsonElement each : group.getAsJsonArray("children")) {
            JsonObject video = each.getAsJsonObject();
            JsonObject child = new JsonObject();
            for (String key : new String[] {"id", "title", "videoId"}) {
                child.add(key, video.get(key));
            }
            child.addProperty("videoUrl", backend.base + "oss/files/" + fileName(video));
            children.add(child);
        }
        return children;
    }

    /** The explanation of the video of that videoId, with the other videos of its group. */
    JsonObject videoDetail(String videoId) {
        for (JsonElement each : backend.data.getAsJsonArray("videoExplains")) {
            JsonObject group = each.getAsJsonObject();
            for (JsonElement video : group.getAsJsonArray("children")) {
                if (video.getAsJsonObject().get("videoId").getAsString().equals(videoId)) {
                    JsonObject detail = new JsonObject();
                    for (String key : new String[] {"id", "title", "description", "laws", "tags"}) {
                        detail.add(key, video.getAsJsonObject().get(key));
                    }
                    detail.add("km", group.get("kskm"));
                    detail.addProperty("cx", String.join(",", new com.google.gson.Gson().fromJson(group.get("licenseTypes"), String[].class)));
                    detail.addProperty("state", 1);
                    detail.add("videoList", children(group));
                    return Backend.ok(detail);
                }
            }
        }
        return noVideo();
    }

    static JsonObject noVideo() {
        return Backend.failure("404", "视频不存在");
    }

    boolean isVideo(String videoId) {
        for (JsonElement group : backend.data.getAsJsonArray("videoExplains")) {
            for (JsonElement video : group.getAsJsonObject().getAsJsonArray("children")) {
                if (video.getAsJsonObject().get("videoId").getAsString().equals(videoId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The user's record of a video (plays, the place it was paused at, whether it was watched to the end). */
    static JsonObject playRecord(JsonObject user, String videoId) {
        if (!user.has("videoPlays")) {
            user.add("videoPlays", new JsonObject());
        }
        JsonObject plays = user.getAsJsonObject("videoPlays");
        if (!plays.has(videoId)) {
            JsonObject record = new JsonObject();
            record.addProperty("plays", 0);
            record.addProperty("pause", "");
            record.addProperty("finished", false);
            plays.add(videoId, record);
        }
        return plays.getAsJsonObject(videoId);
    }

    /** A play of the video begins: the place the user paused it at last ("" to start from the beginning). */
    JsonObject startPlay(JsonObject user, JsonObject body) {
        String videoId = Backend.string(body, "videoId");
        JsonObject record = playRecord(user, videoId);
        record.addProperty("plays", record.get("plays").getAsInt() + 1);
        JsonObject state = new JsonObject();
        state.add("pause", record.get("pause"));
        return Backend.ok(state);
    }

    /** The place (ms) the user paused the video at, kept for the next play. */
    JsonObject pausePlay(JsonObject user, JsonObject body) {
        String videoId = Backend.string(body, "videoId"), pauseNode = Backend.string(body, "pauseNode");
        if (pauseNode == null || !pauseNode.matches("\\d+")) {
            return Backend.failure("400", "暂停位置无效");
        }
        playRecord(user, videoId).addProperty("pause", pauseNode);
        return Backend.ok(null);
    }

    /** The video was watched to its end: the next play starts from the beginning. */
    JsonObject finishPlay(JsonObject user, JsonObject body) {
        String videoId = Backend.string(body, "videoId");
        JsonObject record = playRecord(user, videoId);
        record.addProperty("finished", true);
        record.addProperty("pause", "");
        return Backend.ok(null);
    }

    /** The settings sent as numbered name/value pairs; the one kept is the voice questions are read in (readType). */
    static JsonObject saveUserConfig(JsonObject user, JsonObject body) {
        for (int i = 1; body != null && body.has("paramName" + i); i++) {
            String value = Backend.string(body, "paramValue" + i);
            if ("readType".equals(Backend.string(body, "paramName" + i)) && value != null && !value.isEmpty()) {
                user.addProperty("readType", value);
            }
        }
        return Backend.ok(null);
    }

    /** A new exam's first sheet, with the examinee the simulation exam shows: name, licence type and subject. */
    static JsonObject withExaminee(JsonObject sheet, JsonObject user, JsonObject body) {
        JsonObject profile = user.getAsJsonObject("user"), examinee = new JsonObject();
        examinee.add("id", profile.get("id"));
        examinee.addProperty("name", Backend.name(profile));
        examinee.addProperty("sex", profile.has("sex") ? Backend.string(profile, "sex") : "");
        examinee.add("avatar", profile.get("avatar"));
        examinee.addProperty("type", Backend.string(body, "licenseType"));
        examinee.addProperty("kskm", Backend.string(body, "kskm"));
        sheet.add("user", examinee);
        return sheet;
    }

    static String coverName(JsonObject video) {
        return "cover_" + video.get("videoId").getAsString() + ".png";
    }

    static String fileName(JsonObject video) {
        return "video_" + video.get("videoId").getAsString() + ".mp4";
    }

    /** The small file served for a video: an MP4's first box (ftyp), no picture. */
    static byte[] clip() {
        byte[] brand = "ftypisom\0\0\2\0isommp41".getBytes(StandardCharsets.ISO_8859_1);
        byte[] clip = new byte[4 + brand.length];
        clip[3] = (byte) clip.length;
        System.arraycopy(brand, 0, clip, 4, brand.length);
        return clip;
    }
}
