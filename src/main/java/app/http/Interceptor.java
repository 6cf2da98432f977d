package app.http;

import interception.InterceptorChain;
import java.io.IOException;

public interface Interceptor {
    /**
     * An interceptor receives the chain, not a request, and must return a Response.
     */
    Response intercept(InterceptorChain chain) throws IOException;
}
