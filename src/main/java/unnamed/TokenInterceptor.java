/*
 * Adds an auth token to outgoing HTTP requests as a global handler, leaving responses untouched.
 * The Context passed to the constructor is stored but not read in this class. The token comes from
 * the UserPreferences singleton on each request, so a token saved or cleared later affects the
 * next request without rebuilding the handler.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements GlobalHttpHandler {

    public Context context;

    public TokenInterceptor(Context context) {
        this.context = context;
    }

    /** Adds the stored token as a "token" header when one is present. */
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        // A null or zero-length token both mean there is none; getToken() is called up to three
        // times, so all calls must return the same value.
        if (UserPreferences.getInstance().getToken() != null && UserPreferences.getInstance().getToken().length() > 0) {
            // The header is added to a copy built from chain.request(), not from the request
            // parameter.
            return chain.request().newBuilder()
                    .addHeader("token", UserPreferences.getInstance().getToken())
                    .build();
        }
        return request;
    }

    /**
     * The response is returned unchanged.
     */
    @Override
    public Response onHttpResultResponse(@Nullable String message, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        return response;
    }
}
