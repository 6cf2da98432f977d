package service.error;

/**
 * Declares a final ServiceError subtype with one eagerly built INSTANCE.
 */
public final class ServiceErrorA extends ServiceError {
    public static final ServiceErrorA INSTANCE = new ServiceErrorA();
}
