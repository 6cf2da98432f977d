package app.network;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class StatusErrorHandler implements ResponseHandler {

    public final TaskCompletionSource<String> callback;

    public StatusErrorHandler(TaskCompletionSource<String> callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isRetryable(Exception e) {
        // Never retries, whatever the exception.
        return false;
    }

    @Override
    public final boolean handleResponse(PersistedInstallationEntry response) {
        // Only an unregistered, registered or failed entry sends its id to the callback; any
        // other state returns false, unhandled.
        boolean needProceedWithStatusIssue = response.isUnregistered() || response.isRegistered() || response.isErrored();
        if (needProceedWithStatusIssue) {
            this.callback.trySetResult(response.getFirebaseInstallationId());
            return true;
        }
        return false;
    }
}
