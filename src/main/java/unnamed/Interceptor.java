/*
 * Declares an interceptor that receives a Chain and returns a Response. It also declares the Chain
 * interface, which exposes the current request, the call, an optional connection, and proceed for
 * passing a request onward.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;

public interface Interceptor {
  Response intercept(Chain chain) throws IOException;

  interface Chain {
    Request request();

    /** Passes the given request on and returns the resulting response. */
    Response proceed(Request request) throws IOException;

    @Nullable
    Connection connection();

    Call call();

    int a();

    Chain b(int timeout, TimeUnit unit);

    int d();

    Chain c(int timeout, TimeUnit unit);

    int g();

    Chain e(int timeout, TimeUnit unit);
  }
}
