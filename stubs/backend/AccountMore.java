/*
 * Stand-in of the app's server for these endpoints (an area of stubs/backend/Backend.java):
 * the signature a video upload needs (app/blog/getSignature: a new one per call, kept with the
 * user it was issued to) and the upload itself (vod/upload, where the cloud-video stand-in
 * stubs/com/edu/dzxc/videoupload posts the video and its cover: with a signature it issued, the
 * files are kept and served back like other uploads and the video gets an id; without, they are
 * dropped and the upload refused).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class AccountMore implements Backend.Area {
    final Backend backend;
    /** The upload signatures issued, each with the id of its user. */
    final Map<String, String> signatures = new ConcurrentHashMap<>();
    /** The videos uploaded, by id: the user's id and the addresses of the video and cover. */
    final Map<String, JsonObject> videos = new ConcurrentHashMap<>();
    final AtomicInteger nextVideoId = new AtomicInteger(1);

    AccountMore(Backend backend) {
        this.backend = backend;
    }

    @Override
    public JsonObject answer(String path, JsonObject body, JsonObject user) {
        switch (path) {
            case "app/blog/getSignature":
                return user == null ? Backend.loggedOut() : signature(user);
            case "vod/upload":
                return videoUpload(body);
            default:
                return null;
        }
    }

    JsonObject signature(JsonObject user) {
        String signature = UUID.randomUUID().toString().replace("-", "");
        signatures.put(signature, Backend.userId(user));
        return Backend.ok(new com.google.gson.JsonPrimitive(signature));
    }

    /** A video (and its cover) uploaded under a signature this server issued: its id and addresses. */
    JsonObject videoUpload(JsonObject body) {
        String owner = signatures.get(String.valueOf(Backend.string(body, "signature")));
        JsonArray video = body == null || !body.has("video") ? null : body.getAsJsonArray("video");
        if (owner == null || video == null) {
            if (body != null && body.has("@files")) {
                for (JsonElement url : body.getAsJsonArray("@files")) {
                    backend.uploads.remove(url.getAsString().substring(url.getAsString().indexOf("/oss/files/") + "/oss/files/".length()));
                }
            }
            return Backend.failure(owner == null ? "403" : "400", owner == null ? "签名无效" : "没有上传视频");
        }
        JsonObject item = new JsonObject();
        item.addProperty("videoId", "v" + nextVideoId.getAndIncrement());
        item.addProperty("userId", owner);
        item.add("videoUrl", video.get(0));
        item.add("coverUrl", body.has("cover") ? body.getAsJsonArray("cover").get(0) : null);
        videos.put(item.get("videoId").getAsString(), item);
        return Backend.ok(item);
    }
}
