package unnamed;

/** Provider that always returns null. */
public final class NullProvider implements Provider2 {
    @Override
    public final Object get() {
        return null;
    }
}
