/*
 * Fun interface computing, inside a MeasureScope, a Long result for an index.
 */
package unnamed

import androidx.compose.ui.layout.MeasureScope

fun interface WidthProvider {
    fun MeasureScope.measure(index: Int): Long
}
