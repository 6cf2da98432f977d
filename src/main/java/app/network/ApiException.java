package app.network;

import xc.f_2;

/**
 * Offers an empty constructor and one passing a message to f_2.
 */
public final class ApiException extends f_2 {
    public ApiException() {}
    public ApiException(String message) {
        super(message);
    }
}
