package error;

/**
 * Failure of a remote simulator call, declared by ItemHistorySource next to ServiceError.
 */
public class RemoteError extends Exception {
}
