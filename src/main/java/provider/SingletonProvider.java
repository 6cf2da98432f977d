/*
 * Wraps a provider so that its value is created at most once and then shared, using double-checked
 * locking on volatile fields. The first get calls the delegate under the lock, stores the result
 * and drops the delegate, while later calls return the stored value without locking. of avoids
 * wrapping a provider twice.
 */
package provider;

import javax.inject.Provider;

public final class SingletonProvider<T> implements Provider<T> {
    /**
     * Sentinel meaning not yet created; a distinct object is used so that a null result from the
     * delegate still counts as created.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    @Override
    public T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    Object current = this.instance;
                    // If the delegate's get re-entered this method on the same thread and stored a
                    // different value, this fails; the same value is accepted.
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Dropping the delegate lets it be garbage-collected; it is never called
                    // again, because instance no longer holds the sentinel.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    public SingletonProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        // A provider that already caches is returned as it is, so calling of on it again does not
        // add another layer.
        if (delegate instanceof SingletonProvider) {
            return delegate;
        }
        return new SingletonProvider<>(delegate);
    }
}
