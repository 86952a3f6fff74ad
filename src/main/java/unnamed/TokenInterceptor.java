package unnamed;

import android.content.Context;

import java.io.IOException;

public class TokenInterceptor implements LoggingInterceptorFactory {

    public Context context;

    public TokenInterceptor(Context context) {
        this.context = context;
    }

    /** Adds the stored token as a "token" header when one is present. */
    @Override
    public Request onRequest(Interceptor.Chain chain, Request request) {
        // A null or empty token leaves the request unchanged, so an empty token header is never
        // sent.
        if (UserPreferences.getInstance().getToken() != null && UserPreferences.getInstance().getToken().length() > 0) {
            return chain.request().h()
                    .a("token", UserPreferences.getInstance().getToken())
                    .b();
        }
        return request;
    }

    @Override
    public Response onResponse(String message, Interceptor.Chain chain, Response response) throws IOException {
        return response;
    }
}
