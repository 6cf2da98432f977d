package service.error;

/**
 * Declares a final ServiceError subtype with one eagerly built INSTANCE.
 */
public final class ServiceErrorG extends ServiceError {
    public static final ServiceErrorG INSTANCE = new ServiceErrorG();
}
