package unnamed

/**
 * Bounds are ordered by T's compareTo, so T must be Comparable.
 */
public interface ComparableClosedRange<T : Comparable<T>> {
    public fun contains(value: T): Boolean

    /**
     * The minimum value in the range.
     */
    public val start: T
    /**
     * The maximum value in the range (inclusive).
     */
    public val endInclusive: T

    public fun isEmpty(): Boolean
}
