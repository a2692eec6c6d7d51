/*
 * Mutable counter held in a data class, starting at zero by default.
 */
package unnamed

internal data class DeltaCounter(var count: Int = 0)
