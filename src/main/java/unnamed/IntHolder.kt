/*
 * Holds one Int in a read-only property that is fixed at construction.
 */
package unnamed

class IntHolder(val value: Int)
