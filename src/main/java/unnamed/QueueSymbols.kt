/*
 * Holds two distinct named Symbol instances in a single object.
 */
package unnamed

object QueueSymbols {
    val REMOVED_TASK = Symbol("REMOVED_TASK")
    val CLOSED_EMPTY = Symbol("CLOSED_EMPTY")
}
