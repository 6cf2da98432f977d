package service.error;

/**
 * Declares a final ServiceError subtype with one eagerly built INSTANCE.
 */
public final class ServiceErrorF extends ServiceError {
    public static final ServiceErrorF INSTANCE = new ServiceErrorF();
}
