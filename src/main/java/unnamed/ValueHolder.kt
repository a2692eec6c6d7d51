/*
 * Sealed base pairing a fixed value with a reassignable qi1 owner.
 */
package unnamed

sealed class ValueHolder<T>(
    @JvmField val value: T,
    @JvmField var invalidateOwner: qi1
)
