/*
 * Pairs a Long time with a Float reading, and both fields are mutable.
 */
package unnamed

public data class DataPointAtTime(public var time: Long, public var dataPoint: Float)
