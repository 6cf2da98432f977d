package app.network;

import com.google.firebase.FirebaseException;

/**
 * Offers an empty constructor and one passing a message to FirebaseException.
 */
public final class ApiException extends FirebaseException {
    public ApiException() {}
    public ApiException(String message) {
        super(message);
    }
}
