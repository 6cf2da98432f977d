package service.error;

import java.io.IOException;

/**
 * Base of the service errors. As an IOException, these errors pass through IOException-declared
 * signatures.
 */
public abstract class ServiceError extends IOException {
    /** The error thrown where a call gave nothing usable. */
    public static final ServiceError INSTANCE = new ServiceError() {};

    /** Reading or writing a file or a response body failed. */
    public static final class TechnicalIOException extends ServiceError {
        public static final TechnicalIOException INSTANCE = new TechnicalIOException();
    }
}
