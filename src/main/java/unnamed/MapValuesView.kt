/*
 * Presents a TrieMap's values as a collection: size and contains delegate to the map, and
 * iteration walks its root with eight preallocated value iterators.
 */
package unnamed

/**
 * Read-only view of the values of a [TrieMap].
 */
class MapValuesView<K, V>(val map: TrieMap<K, V>) : BaseCollection<V>() {

    override val size: Int
        get() = map.count

    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    override fun iterator(): Iterator<V> {
        val root = map.root
        val iterators = Array<TrieNodeIterator<K, V>>(8) { TrieNodeValueIterator<K, V>() }
        return MapValuesIterator(root, iterators)
    }
}
