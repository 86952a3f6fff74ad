/*
 * Turns a failed request's throwable into text for the user, and hides the soft keyboard for an
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.text.ParseException;

import retrofit2.HttpException;

/**
 * The user-facing text of a failed request, and the keyboard after a submit.
 */
public class ErrorMessageUtils {

    private ErrorMessageUtils() {
    }

    public static String getMessage(Throwable e) {
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            // Only 500, 404, 403 and 307 have their own text; any other code, such as 401, falls
            // back to the response's reason phrase from http.message().
            if (http.code() == 500) {
                return "服务器发生错误";
            } else if (http.code() == 404) {
                return "请求地址不存在";
            } else if (http.code() == 403) {
                return "请求被服务器拒绝";
            } else if (http.code() == 307) {
                return "请求被重定向到其他页面";
            }
            return http.message();
        }
        // Parse failures from Gson, java.text and org.json all map to the same data-parsing text.
        if (e instanceof JsonParseException || e instanceof ParseException || e instanceof JSONException) {
            return "数据解析错误";
        }
        // Any other throwable passes its own message through, which can be null.
        return e.getMessage();
    }

    //隐藏键盘
    public static void hideKeyboard(Activity activity) {
        // Without a focused view, the decor view still supplies a window token the input method
        // manager accepts.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and in that case nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
