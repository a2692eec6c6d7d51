package unnamed

import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min

/**
 * Chooses which header items stick and where a sticking item is placed.
 */
interface OffsetResolver {
    /**
     * Returns the main axis offset of the sticking item with index [itemIndex].
     *
     * @param visibleItems items currently laid out
     * @param itemIndex index of the sticking item
     * @param itemSize main axis size of the sticking item
     * @param itemOffset current offset of the sticking item, or [Int.MIN_VALUE] if it has none
     * @param beforeContentPadding padding before the content
     * @return the offset at which the sticking item is placed
     */
    fun computeOffset(
        visibleItems: ArrayList<IndexedLayoutItem>,
        itemIndex: Int,
        itemSize: Int,
        itemOffset: Int,
        beforeContentPadding: Int,
    ): Int

    /**
     * Contract for which values stick and where the sticking item sits on the main axis.
     */
    fun lookup(mainAxisOffset: Int, mainAxisSpaceSize: Int, gridConstraints: IntListView): GrowableIntList

    object OffsetResolvers {
        /**
         * Sticks the largest value of the list that is not above [lookup]'s first argument.
         */
        val DEFAULT = object : OffsetResolver {
            override fun computeOffset(
                visibleItems: ArrayList<IndexedLayoutItem>,
                itemIndex: Int,
                itemSize: Int,
                itemOffset: Int,
                beforeContentPadding: Int,
            ): Int {
                val size = visibleItems.size
                var item: IndexedLayoutItem? = null
                // Takes the first visible item, in list order, whose index is not the sticking
                // one. That item is the one that can push the sticking item back.
                for (position in 0 until size) {
                    val candidate = visibleItems[position]
                    if (candidate.index != itemIndex) {
                        item = candidate
                        break
                    }
                }
                val nextOffset = if (item != null) item.mainAxisOffset else Int.MIN_VALUE
                val offset = if (itemOffset == Int.MIN_VALUE) {
                    -beforeContentPadding
                } else {
                    // The sticking item is never placed further back than -beforeContentPadding.
                    max(-beforeContentPadding, itemOffset)
                }
                if (nextOffset != Int.MIN_VALUE) {
                    // Pushes the sticking item back so that its end meets the start of the other
                    // item. Example: offset 0, other item at 30 and size 50 give -20.
                    return min(offset, nextOffset - itemSize)
                }
                return offset
            }

            override fun lookup(mainAxisOffset: Int, mainAxisSpaceSize: Int, gridConstraints: IntListView): GrowableIntList {
                // Returns an empty list when mainAxisOffset is greater than mainAxisSpaceSize.
                if (mainAxisSpaceSize - mainAxisOffset >= 0) {
                    val size = gridConstraints.size
                    if (size != 0) {
                        val range = 0 until size
                        var index = range.first
                        val last = range.last
                        var found = -1
                        if (index <= last) {
                            // The scan stops at the first value above mainAxisOffset. For an
                            // ascending list that leaves the largest value not above it. Example:
                            // [0, 10, 20] with offset 15 gives [10].
                            while (gridConstraints.get(index) <= mainAxisOffset) {
                                found = gridConstraints.get(index)
                                if (index == last) break
                                index += 1
                            }
                        }
                        if (found == -1) {
                            return IntLists.EMPTY
                        }
                        val result = GrowableIntList(1)
                        result.add(found)
                        return result
                    }
                }
                return IntLists.EMPTY
            }
        }
    }
}
