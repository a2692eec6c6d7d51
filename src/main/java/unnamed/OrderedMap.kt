/*
 * Keeps each entry both in a scatter map for lookup and in a doubly linked list from head to tail
 * for ordering.
 */
package unnamed

import androidx.collection.MutableScatterMap

internal class OrderedMap<K, V> {

    val lookup = MutableScatterMap<K, Entry<K, V>>()
    var head: Entry<K, V>? = null
    var tail: Entry<K, V>? = null

    /**
     * As a data class, equality and hashing use only key and value, never the links or the removed
     * flag.
     */
    data class Entry<K, V>(
        override val key: K,
        override val value: V,
    ) : Map.Entry<K, V> {
        var previous: Entry<K, V>? = null
        var next: Entry<K, V>? = null
        var removed: Boolean = false
    }
}
