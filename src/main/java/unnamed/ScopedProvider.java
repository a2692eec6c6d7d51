package unnamed;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {

    public static final Object UNSET;
    public volatile Provider<T> delegate;
    public volatile Object instance;

    static {
        UNSET = new Object();
    }

    /**
     * Wraps the supplied delegate so that its value is created once and cached;
     * a delegate that is already a ScopedProvider is returned as it is.
     */
    public static Provider of(final Provider delegate) {
        // Throws NullPointerException when delegate is null.
        delegate.getClass();
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        final ScopedProvider scopedProvider = new ScopedProvider<>();
        scopedProvider.instance = UNSET;
        scopedProvider.delegate = delegate;
        return scopedProvider;
    }

    @Override
    public final T get() {
        Object o = this.instance;
        if (o == UNSET) {
            // Double-checked so the delegate is invoked only once
            synchronized (this) {
                o = this.instance;
                if (o == UNSET) {
                    // The lock is reentrant, so a delegate that calls get() on this provider
                    // re-enters here and may set instance first. The check below accepts that only
                    // if both calls returned the same object.
                    o = this.delegate.get();
                    final Object instance = this.instance;
                    if (instance == UNSET || instance == o) {
                        this.instance = o;
                        // instance never goes back to UNSET, so the delegate is not needed again
                        // and can be collected.
                        this.delegate = null;
                    }
                    else {
                        throw new IllegalStateException(new StringBuilder("Scoped provider was invoked recursively returning different results: ").append(instance).append(" & ").append(o).append(". This is likely due to a circular dependency.").toString());
                    }
                }
            }
        }
        return (T) o;
    }
}
