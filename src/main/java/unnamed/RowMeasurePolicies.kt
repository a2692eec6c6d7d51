/*
 * Picks a row measure policy for an arrangement and vertical alignment, reusing one shared policy
 * for the default pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.RowMeasurePolicy

internal val DefaultRowMeasurePolicy = RowMeasurePolicy(Arrangement.Start, Alignment.Top)

@Composable
internal fun rememberRowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical): RowMeasurePolicy {
    val isDefaultRow = horizontalArrangement == Arrangement.Start && verticalAlignment == Alignment.Top

    // The Start/Top pair skips remember entirely. Any other pair is remembered, keyed on both
    // values, so changing either one builds a new policy.
    return if (isDefaultRow) {
        DefaultRowMeasurePolicy
    } else {
        remember(horizontalArrangement, verticalAlignment) {
            RowMeasurePolicy(horizontalArrangement, verticalAlignment)
        }
    }
}
