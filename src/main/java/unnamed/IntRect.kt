package unnamed

import androidx.compose.ui.util.packInts

data class IntRect(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {

    val topLeft
        get() = packInts(left, top)

    /**
     * Printed in the same left, top, right, bottom order as the constructor.
     */
    override fun toString() = "IntRect.fromLTRB($left, $top, $right, $bottom)"

    companion object {
        /** A rectangle with left, top, right, and bottom edges all at zero. */
        val Zero = IntRect(0, 0, 0, 0)
    }
}
