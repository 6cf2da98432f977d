package app.network;

import fe.a_2;

import wa.i_2;

public final class StatusErrorHandler implements ResponseHandler {

    public final i_2<String> callback;

    public StatusErrorHandler(i_2<String> callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isRetryable(Exception e) {
        // Never retries, whatever the exception.
        return false;
    }

    @Override
    public final boolean handleResponse(a_2 response) {
        // Only f() values 3, 4 and 5 send response.b to the callback; any other value returns
        // false, unhandled.
        boolean needProceedWithStatusIssue = response.f() == 3 || response.f() == 4 || response.f() == 5;
        if (needProceedWithStatusIssue) {
            this.callback.c(response.b);
            return true;
        }
        return false;
    }
}
