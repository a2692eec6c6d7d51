/*
 * Converts the node's two text-unit offsets to dp and passes the measuring of the wrapped content
 * to alignmentLineOffsetMeasure.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

/**
 * Layout node that measures its content with offsets from [alignmentLine], given in text units.
 */
class AlignmentLineOffsetModifier(
    var alignmentLine: AlignmentLine,
    var offsetBefore: TextUnit,
    var offsetAfter: TextUnit,
) : Modifier.Node(), LayoutModifierNode {
    /**
     * Offsets are converted to dp with the MeasureScope's density on every measure, and toDp only
     * accepts sp values. An unspecified offset therefore skips the conversion and goes in as
     * Dp.Unspecified.
     */
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult = alignmentLineOffsetMeasure(
        this,
        alignmentLine,
        if (offsetBefore.isSpecified) offsetBefore.toDp() else Dp.Unspecified,
        if (offsetAfter.isSpecified) offsetAfter.toDp() else Dp.Unspecified,
        measurable,
        constraints,
    )
}
