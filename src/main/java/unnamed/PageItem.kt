/*
 * Models entries in a page list: either a gap marker or a numbered page.
 */
package unnamed

interface PageItem {

    object GapItem : PageItem {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is GapItem) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A fixed hash stays consistent with equals, since every GapItem equals every other.
            return 937350240
        }

        override fun toString(): String {
            return "Gap"
        }
    }

    data class NumberItem(@JvmField val page: Int) : PageItem {

        override fun toString(): String {
            return InlineHelpers.concatInt(page, "Number(page=", ")")
        }
    }
}
