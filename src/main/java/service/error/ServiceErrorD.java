package service.error;

/**
 * Declares a final ServiceError subtype with one eagerly built INSTANCE.
 */
public final class ServiceErrorD extends ServiceError {
    public static final ServiceErrorD INSTANCE = new ServiceErrorD();
}
