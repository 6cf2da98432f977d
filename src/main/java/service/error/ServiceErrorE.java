package service.error;

/**
 * Declares a final ServiceError subtype with one eagerly built INSTANCE.
 */
public final class ServiceErrorE extends ServiceError {
    public static final ServiceErrorE INSTANCE = new ServiceErrorE();
}
