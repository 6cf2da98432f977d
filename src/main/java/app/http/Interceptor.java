/*
 * Lets a handler produce a Response from OkHttp's interceptor chain, possibly failing with
 * IOException.
 */
package app.http;

import java.io.IOException;
import okhttp3.Response;

public interface Interceptor {
    Response intercept(okhttp3.Interceptor.Chain chain) throws IOException;
}
