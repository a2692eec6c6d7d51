/*
 * Read-only key view over a KeyedMap: size and membership delegate to the map, while iteration
 * walks the map's table.
 */
package unnamed

internal class MapKeySet<K, V>(keyedMap: KeyedMap<K, V>) : AbstractSet<K>() {
    private val map = keyedMap

    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<K> {
        // Each iterator gets its own fresh array of eight KeySegment objects.
        return KeyedTable(map.table, Array<Segment<K, V?>>(8) { KeySegment() })
    }

    override fun contains(element: K): Boolean {
        return map.containsKey(element)
    }
}
