/*
 * Handles a Response together with its OkHttp Exchange, and exposes one ComposableLambdaKt
 * instance as a constant shared through the interface.
 */
package app.http;

import zalreren.beneficiary.ComposableLambdaKt;
import java.io.IOException;
import okhttp3.Response;
import okhttp3.internal.connection.Exchange;

public interface RequestHandler {
    public static final ComposableLambdaKt SHARED_HELPER = new ComposableLambdaKt();

    void handle(Exchange exchange, Response response) throws IOException;
}
