/*
 * Holds four optional span styles, with equality over all four slots and a hash that agrees with
 * it.
 */
package unnamed

import androidx.compose.ui.text.SpanStyle

class QuadSlots(
    val first: SpanStyle? = null,
    val second: SpanStyle? = null,
    val third: SpanStyle? = null,
    val fourth: SpanStyle? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is QuadSlots) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        return true
    }

    override fun hashCode(): Int {
        // A null slot adds 0 and each step multiplies by 31. So all-null hashes to 0, and only
        // first set, with hash h, gives 29791·h.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }
}
