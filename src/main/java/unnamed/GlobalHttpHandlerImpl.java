/*
 * Maps the error's type to one of six fixed Chinese messages. It logs the error under the
 * Catch-Error tag first, then shows the message in a short toast on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * Where the app's request errors end up (every ErrorHandleSubscriber hands its error here): it
 * logs the error and tells the user in a toast what went wrong.
 */
public class GlobalHttpHandlerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t);
        final String message;
        // Order matters here: the host and timeout exceptions are IOExceptions, so the IOException
        // branch must stay below them.
        if (t instanceof UnknownHostException) {
            message = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            message = "请求网络超时";
        } else if (t instanceof HttpException) {
            // A 404 response yields the server-error text followed by 404.
            message = "服务器错误 " + ((HttpException) t).code();
        } else if (t instanceof JsonParseException) {
            message = "数据解析错误";
        } else if (t instanceof IOException) {
            message = "网络连接失败";
        } else {
            message = "未知错误";
        }
        final Context appContext = context.getApplicationContext();
        // Posted to the main looper so that a call from a background thread can still show the
        // toast.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
    }
}
