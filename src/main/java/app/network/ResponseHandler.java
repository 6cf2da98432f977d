package app.network;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Waits on the state of the installation entry: handleResponse answers true once it has dealt with
 * the entry.
 */
public interface ResponseHandler {
    boolean isRetryable(Exception e);

    boolean handleResponse(PersistedInstallationEntry response);
}
