/*
 * Builds a key-to-index lookup for the items from nearestRange.first to nearestRange.last, with
 * the end clamped to intervals.size - 1. KeyCollector receives the map and this instance and fills
 * the map and the keys array. getIndex returns -1 for any key outside that window.
 */
package unnamed

import kotlin.math.min

/**
 * Maps the keys of the items in [nearestRange] to their indices.
 */
class NearestRangeIndex(
    nearestRange: IndexRange,
    content: LazyItemContent,
) : KeyIndexMap {
    val indexMap: MutableKeyIntMap<Any>
    val keys: Array<Any?>
    val reqFirst: Int

    init {
        val intervals = content.getIntervals()
        val first = nearestRange.first
        if (first < 0) {
            Preconditions.fail("negative nearestRange.first")
        }
        val last = min(nearestRange.last, intervals.size - 1)
        // For example, a range of 12..20 with 10 intervals gives last 9, which is below 12, so the
        // map stays empty and every lookup returns -1.
        if (last < first) {
            indexMap = KeyIntMaps.EMPTY
            keys = arrayOfNulls(0)
            reqFirst = 0
        } else {
            val size = last - first + 1
            keys = arrayOfNulls(size)
            reqFirst = first
            val map = MutableKeyIntMap<Any>(size)
            intervals.forEach(first, last, KeyCollector(first, last, map, this))
            indexMap = map
        }
    }

    override fun getIndex(key: Any): Int {
        val slot = indexMap.findKeyIndex(key)
        return if (slot >= 0) {
            indexMap.values[slot]
        } else {
            -1
        }
    }
}
