/* Stand-in for the Tencent Cloud VOD upload module's publisher (built into the app package
   com.edu.dzxc.videoupload in the original, not served): only what this app calls. The VOD upload
   host can't be had here, so the video and its cover go, as one multipart POST with the signature
   the app's server issued (app/blog/getSignature), to that server's upload path "vod/upload" (the
   server stand-in keeps them and checks the signature); its answer (the video's id and addresses,
   or its refusal) is told to the listener on the main thread. */
package com.edu.dzxc.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.edu.dzxc.app.GlobalConfiguration;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VideoUploader {
    /** Returned by publish: no signature, or no readable video file. */
    public static final int ERR_UPLOAD_UNAVAILABLE = -1;
    /** The retCode of a result when the upload host could not be reached or answered nothing usable. */
    public static final int ERR_NETWORK = -2;

    public final Context context;
    public final String bucketName;
    public VideoUploadTypes.UploadListener listener;
    private Call call;

    public VideoUploader(Context context, String bucketName) {
        this.context = context;
        this.bucketName = bucketName;
    }

    public void setListener(VideoUploadTypes.UploadListener listener) {
        this.listener = listener;
    }

    /**
     * Starts an upload; 0 means started, and the listener hears its progress and result.
     */
    public int publish(VideoUploadTypes.UploadParam param) {
        File video = param.videoPath == null ? null : new File(param.videoPath);
        if (param.signature == null || video == null || !video.canRead()) {
            return ERR_UPLOAD_UNAVAILABLE;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature)
                .addFormDataPart("bucket", String.valueOf(bucketName))
                .addFormDataPart("video", video.getName(), RequestBody.create(MediaType.parse("video/*"), video));
        File cover = param.coverPath == null ? null : new File(param.coverPath);
        if (cover != null && cover.canRead()) {
            body.addFormDataPart("cover", cover.getName(), RequestBody.create(MediaType.parse("image/jpeg"), cover));
        }
        Request request = new Request.Builder().url(GlobalConfiguration.getBaseUrl(context) + "vod/upload").post(body.build()).build();
        Call started = call = new OkHttpClient().newCall(request);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            VideoUploadTypes.UploadResult result = new VideoUploadTypes.UploadResult();
            try (Response response = started.execute()) {
                JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
                String code = reply.get("code").getAsString();
                result.retCode = "200".equals(code) ? 0 : Integer.parseInt(code);
                result.descMsg = reply.has("message") ? reply.get("message").getAsString() : null;
                if (result.retCode == 0) {
                    JsonObject data = reply.getAsJsonObject("data");
                    result.videoId = data.get("videoId").getAsString();
                    result.videoUrl = data.get("videoUrl").getAsString();
                    result.coverUrl = data.has("coverUrl") && !data.get("coverUrl").isJsonNull() ? data.get("coverUrl").getAsString() : null;
                }
            } catch (Exception e) {
                result.retCode = ERR_NETWORK;
                result.descMsg = String.valueOf(e.getMessage());
            }
            if (started.isCanceled()) {
                return;
            }
            main.post(() -> {
                if (listener != null) {
                    if (result.retCode == 0 && video.length() > 0) {
                        listener.onProgress(video.length(), video.length());
                    }
                    listener.onComplete(result);
                }
            });
        }).start();
        return 0;
    }

    /** Cancels a running upload: its listener hears nothing more. */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
