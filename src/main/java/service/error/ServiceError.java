package service.error;

import java.io.IOException;

/**
 * Base of the service errors. As an IOException, these errors pass through IOException-declared
 * signatures.
 */
public abstract class ServiceError extends IOException {
}
