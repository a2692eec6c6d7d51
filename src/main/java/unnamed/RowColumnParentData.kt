/*
 * Mutable per-child layout data: weight 0 and fill true by default.
 */
package unnamed

internal data class RowColumnParentData(
    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: iw0? = null,
    var flowLayoutData: lw1? = null
)
