/*
 * Supplies a session DeviceInfo and a token string to callers.
 */
package app.auth;

import app.documents.DeviceInfo;

public interface CredentialsProvider {
    DeviceInfo getSessionState();

    String getToken();
}
