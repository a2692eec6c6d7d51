/*
 * Supplies one shared zero-capacity MutableScatterSet and creates a new empty set for each caller
 * that asks.
 */
package unnamed

import androidx.collection.MutableScatterSet as ObjectHashSet

object PoolFactory {

    @JvmField
    val emptyPool: ObjectHashSet<Any?> = ObjectHashSet(0)

    @JvmStatic
    fun <E : Any?> createPool(): ObjectHashSet<E> {
        return ObjectHashSet()
    }
}
