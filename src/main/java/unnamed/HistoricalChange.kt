/*
 * Immutable sample of an uptime in milliseconds and a position, plus a scale factor and pan offset
 * that default to 1 and zero.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class HistoricalChange(
    val uptimeMillis: Long,
    val position: Offset,
    val scaleFactor: Float = 1.0F,
    val panOffset: Offset = Offset.Zero,
) {
    constructor(
        uptimeMillis: Long,
        position: Offset,
    ) : this(uptimeMillis, position, 1.0F, Offset.Zero)

    constructor(
        uptimeMillis: Long,
        position: Offset,
        scaleFactor: Float,
        panOffset: Offset,
        previousPosition: Offset,
    ) : this(uptimeMillis, position, scaleFactor, panOffset) {
        this.previousPosition = previousPosition
    }

    /**
     * Stays Offset.Zero unless the five-argument constructor supplied it; toString leaves it out.
     */
    var previousPosition: Offset = Offset.Zero
        private set

    override fun toString(): String =
        "HistoricalChange(uptimeMillis=$uptimeMillis, position=$position, scaleFactor=$scaleFactor, panOffset=$panOffset)"
}
