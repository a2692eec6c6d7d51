/*
 * Immutable value for a drop shadow's colour, offset and blur radius, with hand-written copy,
 * equality, hashing and text form in data-class style.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset

class Shadow(
    val color: Color = Color.Black,
    val offset: Offset = Offset.Zero,
    val blurRadius: Float = 0.0f
) {
    fun copy(
        color: Color = this.color,
        offset: Offset = this.offset,
        blurRadius: Float = this.blurRadius
    ): Shadow = Shadow(color, offset, blurRadius)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shadow) return false
        if (color != other.color) return false
        if (offset != other.offset) return false
        // Plain float comparison: 0.0 and -0.0 are equal, NaN never is
        return blurRadius == other.blurRadius
    }

    /**
     * Folds the three fields together with the usual 31 multiplier, in the same order equals
     * checks them.
     */
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + offset.hashCode()
        return 31 * result + blurRadius.hashCode()
    }

    override fun toString(): String {
        return "Shadow(color=$color, offset=$offset, blurRadius=$blurRadius)"
    }

    companion object {
        /**
         * None uses every default: black, zero offset and zero blur.
         */
        val None = Shadow()
    }
}
