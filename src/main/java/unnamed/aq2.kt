package unnamed

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics

/**
 * ALIGN_NORMAL follows the paragraph direction, and FIRSTSTRONG_LTR uses the first strong
 * character, falling back to left-to-right.
 */
object aq2 {
    /**
     * The default text alignment is aligned to the beginning of the text.
     */
    @JvmField
    val a: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL

    /**
     * The default text direction heuristic.
     */
    @JvmField
    val b: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
}
