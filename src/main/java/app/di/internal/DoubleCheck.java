package app.di.internal;

import dagger.internal.Preconditions;
import javax.inject.Provider;

// Provider is thread-safe lazy initialization using double-check internally.
@SuppressWarnings("unchecked") // cast only happens when result comes from the provider
public final class DoubleCheck<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();

    /**
     * Set to null after the value is cached so the delegate can be garbage collected.
     */
    private volatile Provider<T> provider;
    /**
     * A sentinel is used instead of null so that a null result is cached and the provider is not
     * called again.
     */
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Read the volatile field once into a local variable.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have finished initializing
                // after the first check.
                result = instance;
                if (result == UNINITIALIZED) {
                    // The lock is reentrant, so the delegate can call get() recursively on this
                    // thread and set instance first. checkReentrancy then rejects a different
                    // result.
                    result = provider.get();
                    instance = checkReentrancy(instance, result);
                    /* Null out the delegate provider to free it */
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Returns a {@link Provider} that caches the value from the given delegate provider.
     */
    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Preconditions.checkNotNull(delegate);
        // Wrapping an existing DoubleCheck again would only add a second lock and a second cache.
        if (delegate instanceof DoubleCheck) {
            /* Already caching; don't wrap it twice. */
            return delegate;
        }
        return new DoubleCheck<T>(delegate);
    }

    /**
     * @param currentInstance the currently-memoized instance, or {@code UNINITIALIZED} if not yet
     * @param newInstance     a just-computed instance
     * @return {@code newInstance}
     * @throws IllegalStateException if a different instance has already been memoized
     */
    public static Object checkReentrancy(Object currentInstance, Object newInstance) {
        // If a recursive call returned the very same instance, it is accepted.
        if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + currentInstance
                            + " & "
                            + newInstance
                            + ". This is likely due to a circular dependency.");
        } else {
            return newInstance;
        }
    }
}
