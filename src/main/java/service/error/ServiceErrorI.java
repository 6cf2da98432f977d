package service.error;

/**
 * Declares a final ServiceError subtype with one eagerly built INSTANCE.
 */
public final class ServiceErrorI extends ServiceError {
    public static final ServiceErrorI INSTANCE = new ServiceErrorI();
}
