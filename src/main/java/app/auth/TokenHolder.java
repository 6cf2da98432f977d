/*
 * Lets callers store a token string and ask whether it is valid.
 */
package app.auth;

public interface TokenHolder {
    boolean isValid();

    void setToken(String token);
}
