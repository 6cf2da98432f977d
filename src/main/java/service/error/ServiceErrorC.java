package service.error;

/**
 * Declares a final ServiceError subtype with one eagerly built INSTANCE.
 */
public final class ServiceErrorC extends ServiceError {
    public static final ServiceErrorC INSTANCE = new ServiceErrorC();
}
