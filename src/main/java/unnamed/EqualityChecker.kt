package unnamed

/**
 * A functional interface for a function checking two objects of the same type for equality
 */
public fun interface EqualityChecker<T> {
    public fun areEqual(value: T, other: T): Boolean

    /**
     * Returns null unless an implementation overrides it.
     */
    public fun merge(previous: T, current: T, applied: T): T? = null
}
