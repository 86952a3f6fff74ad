/*
 * Carries the HTTP work of an update library with OkHttp. Version checks go through asyncGet,
 * which puts the params into the query string, or asyncPost, which sends them as a form body. Both
 * hand the request to enqueue(), which reads the body as a string. download() streams the response
 * into path/fileName and reports progress as it goes. Every callback to the library is posted
 * through mainHandler, so results arrive on the main thread even though OkHttp calls back on its
 * own threads. cancelDownload relies on the url tag set in download() to find that call in the
 * shared client's dispatcher.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新的网络请求（OkHttp）：检查版本用 GET 查询参数或 POST 表单，下载 APK 到指定目录。
 * 回调都在主线程。
 */
public class UpdateStrategyImpl implements IUpdateHttpService {

    /**
     * One client for all requests, so its dispatcher sees every download that cancelDownload may
     * need to find. A connect or read that stalls for 20 seconds fails through onFailure.
     */
    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        // OkHttp's HttpUrl.get throws IllegalArgumentException on a malformed url, synchronously
        // on the caller's thread and before any callback.
        HttpUrl httpUrl = HttpUrl.get(url);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf turns a null value into the text "null", not an empty parameter; the
            // same holds for the POST form below.
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    public void enqueue(Request request, final Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path. A non-2xx status is turned
                // into an IOException, so it takes the same onError route as a network failure.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is read here, on OkHttp's thread and inside the try, because it is
                    // closed once the block exits; only the finished string is posted. A missing
                    // body yields "".
                    final String result = body == null ? "" : body.string();
                    mainHandler.post(() -> callBack.onSuccess(result));
                } catch (final IOException e) {
                    mainHandler.post(() -> callBack.onError(e));
                }
            }
        });
    }

    /**
     * The call is tagged with its url, so cancelDownload(url) can find it.
     */
    @Override
    public void download(String url, String path, String fileName, final DownloadCallback callback) {
        final File file = new File(path, fileName);
        Request request = new Request.Builder().url(url).tag(url).build();
        // onStart runs synchronously on the caller's thread, before the request is even queued.
        callback.onStart();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = file.getParentFile();
                    // Missing parent directories are created; a failure to create them becomes an
                    // IOException and is reported through onError.
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("Cannot create " + dir);
                    }
                    // OkHttp reports -1 when the length is unknown; then the guard below skips
                    // every progress callback, and only onStart and onSuccess or onError are sent.
                    final long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Progress is a fraction from 0 to 1, posted once per buffer read:
                                // with total 1,000,000 bytes, the first 8,192-byte read posts
                                // 0.008192.
                                final float progress = done / (float) total;
                                mainHandler.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                    // Posted only after the inner try has closed both streams, so the file is
                    // completely written when the callback sees it.
                    mainHandler.post(() -> callback.onSuccess(file));
                } catch (final IOException e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        // Both the waiting and the running calls are checked, since a download may not have
        // started yet. equals() on the url skips calls whose tag is null.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
