/*
 * Stand-in of the app's server for these endpoints (an area of stubs/backend/Backend.java):
 * the carrier's one-key sign-in (appuser/loginOneStep: the number the token stands for, signed in
 * or made like the code sign-in's users);
 * the user's own posts changed or deleted (app/blog/editBlog, delBlog; another's are refused);
 * the signature a video upload needs (app/blog/getSignature: a new one per call, kept with the
 * user it was issued to) and the upload itself (vod/upload, where the cloud-video stand-in
 * stubs/com/edu/dzxc/videoupload posts the video and its cover: with a signature it issued, the
 * files are kept and served back like other uploads and the video gets an id; without, they are
 * dropped and the upload refused);
 * binding WeChat (appuser/bindWx: the code WeChat gave the app kept with the signed-in user).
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
            case "appuser/loginOneStep":
                return loginOneStep(body);
            case "appuser/bindWx":
                return user == null ? Backend.loggedOut() : bindWx(user, Backend.string(body, "code"));
            case "app/blog/editBlog":
                return user == null ? Backend.loggedOut() : ownBlog(user, Backend.string(body, "id")) == null ? Backend.noBlog() : editBlog(user, ownBlog(user, Backend.string(body, "id")), body);
            case "app/blog/delBlog":
                return user == null ? Backend.loggedOut() : ownBlog(user, Backend.string(body, "id")) == null ? Backend.noBlog() : deleteBlog(ownBlog(user, Backend.string(body, "id")));
            default:
                return null;
        }
    }

    /**
     * The carrier's one-key sign-in: the carrier's server would tell the number its token stands
     * for; the carrier stand-in (stubs/carrier) puts it in the token plainly. The user of that
     * number is signed in, or made (a newbie) as with the code sign-in.
     */
    JsonObject loginOneStep(JsonObject body) {
        String token = Backend.string(body, "accessToken");
        String phone = token == null || !token.startsWith("onekey:") ? null : token.substring("onekey:".length());
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Backend.failure("400", "一键登录失败，请使用验证码登录");
        }
        JsonObject user = backend.phoneUsers.get(phone);
        boolean newbie = user == null;
        if (newbie) {
            user = backend.newUser(body);
            user.getAsJsonObject("user").addProperty("phone", phone);
            user.getAsJsonObject("user").addProperty("userName", phone);
            backend.phoneUsers.put(phone, user);
        }
        return Backend.ok(Backend.login(user, backend.issueToken(user), newbie));
    }

    /**
     * Binds WeChat to the signed-in user with the code WeChat gave the app for them. WeChat's
     * server, which would turn the code into the user's WeChat id, is not rebuilt: the code is kept
     * in its place, in the user's profile ("wxCode").
     */
    JsonObject bindWx(JsonObject user, String code) {
        if (code == null || code.isEmpty()) {
            return Backend.failure("400", "微信授权失败，请重试");
        }
        user.getAsJsonObject("user").addProperty("wxCode", code);
        return Backend.ok(null);
    }

    /** The user's own post of that id, or null (another's post is not theirs to change). */
    JsonObject ownBlog(JsonObject user, String id) {
        JsonObject blog = backend.blog(id);
        return blog != null && Backend.userId(user).equals(Backend.string(blog, "userId")) ? blog : null;
    }

    /** The post changed as sent (text, pictures, video, place, tags); its likes and comments stay. */
    JsonObject editBlog(JsonObject user, JsonObject blog, JsonObject body) {
        String content = Backend.string(body, "content");
        if (content == null || content.trim().isEmpty()) {
            return Backend.failure("400", "请添加动态内容");
        }
        blog.addProperty("content", content);
        for (String key : new String[]{"images", "video", "videoCover", "city", "tags"}) {
            if (body.has(key) && !body.get(key).isJsonNull() && !body.get(key).toString().equals("[]")) {
                blog.add(key, body.get(key));
            } else {
                blog.remove(key);
            }
        }
        return Backend.ok(backend.blogRecord(blog, user));
    }

    /** The post gone from the feed and the lists, with what was kept of it. */
    JsonObject deleteBlog(JsonObject blog) {
        backend.data.getAsJsonArray("blogs").remove(blog);
        backend.blogStates.remove(Backend.string(blog, "id"));
        return Backend.ok(null);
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
