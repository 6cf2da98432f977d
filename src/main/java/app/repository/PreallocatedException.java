package app.repository;

/**
 * Exceção com uma instância única pré-alocada.
 */
public final class PreallocatedException extends Exception {
    /**
     * One shared instance, so callers can compare it by identity. Its stack trace is the one
     * captured at class initialization, not at the throw site.
     */
    public static final PreallocatedException PREALLOCATED = new PreallocatedException();
}
