/*
 * Measures the children from startIndex until endIndex of one row or column line in two passes and
 * then places them. The first pass measures every child without weight, or reuses a placeable
 * already in placeables, giving each the main-axis space left after the ones before it. The second
 * pass splits what remains among the weighted children in proportion to their weight. Measured
 * placeables are written back into the shared placeables array. Main-axis sizes go into an array
 * indexed from startIndex, which populateMainAxisPositions turns into positions for placeHelper.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

internal fun RowColumnMeasurePolicy.measureWeightedChildren(
    mainAxisMin: Int,
    crossAxisMin: Int,
    mainAxisMax: Int,
    crossAxisMax: Int,
    arrangementSpacing: Int,
    measureScope: MeasureScope,
    measurables: List<Measurable>,
    placeables: Array<Placeable?>,
    startIndex: Int,
    endIndex: Int,
    crossAxisOffset: IntArray? = null,
    currentLineIndex: Int = 0,
): MeasureResult {
    // A Long keeps the spacing total computed later from overflowing Int when it is multiplied by
    // the weighted child count.
    val arrangementSpacingPx = arrangementSpacing.toLong()

    // Slot 0 belongs to the child at startIndex, not to index 0.
    val childrenMainAxisSize = IntArray(endIndex - startIndex)
    var totalWeight = 0f
    var spaceAfterLastNoWeight = 0
    var crossAxisSpace = 0
    var weightChildrenCount = 0
    var fixedSpace = 0
    for (index in startIndex until endIndex) {
        val child = measurables[index]
        val parentData = child.rowColumnParentData
        val weight = parentData.weight
        if (weight > 0f) {
            totalWeight += weight
            weightChildrenCount++
        } else {
            val flowLayoutData = parentData?.flowLayoutData
            // With a bounded cross axis and flow data, the cross size is fixed to the fraction of
            // crossAxisMax, rounded. For example, 0.5 of 301 is 150.5, which rounds to 151 and is
            // used as both the minimum and the maximum.
            val desiredCrossAxisSize = if (crossAxisMax != Constraints.Infinity && flowLayoutData != null) {
                Math.round(flowLayoutData.fillCrossAxisFraction * crossAxisMax)
            } else null
            // Space not yet taken by the earlier non-weighted children and the gaps after them.
            val remaining = mainAxisMax - fixedSpace
            val placeable = placeables[index] ?: child.measure(
                createConstraints(
                    mainAxisMin = 0,
                    crossAxisMin = desiredCrossAxisSize ?: 0,
                    mainAxisMax = if (mainAxisMax == Constraints.Infinity) {
                        Constraints.Infinity
                    } else {
                        remaining.coerceAtLeast(0)
                    },
                    crossAxisMax = desiredCrossAxisSize ?: crossAxisMax
                )
            )
            val placeableMainAxisSize = placeable.mainAxisSize()
            val placeableCrossAxisSize = placeable.crossAxisSize()
            childrenMainAxisSize[index - startIndex] = placeableMainAxisSize
            // The gap after a child is capped by the space still free. With spacing 8, remaining
            // 100 and a child of 95, only 5 is added.
            spaceAfterLastNoWeight = min(arrangementSpacing, (remaining - placeableMainAxisSize).coerceAtLeast(0))
            crossAxisSpace = max(crossAxisSpace, placeableCrossAxisSize)
            placeables[index] = placeable
            fixedSpace += placeableMainAxisSize + spaceAfterLastNoWeight
        }
    }

    var weightedSpace: Int
    if (weightChildrenCount == 0) {
        // The last non-weighted child does not need trailing spacing.
        fixedSpace -= spaceAfterLastNoWeight
        weightedSpace = 0
    } else {
        // Gaps are counted only between weighted children: three of them with spacing 8 add 16.
        val arrangementSpacingTotal = arrangementSpacingPx * (weightChildrenCount - 1)
        // In an unbounded main axis, weighted children share mainAxisMin instead.
        val targetSpace = if (mainAxisMax != Constraints.Infinity) mainAxisMax else mainAxisMin
        // Clamping at 0 leaves the weighted children no space when the fixed children already fill
        // the line.
        var remainder = (targetSpace - fixedSpace - arrangementSpacingTotal).coerceAtLeast(0L)
        val weightUnitSpace = remainder / totalWeight
        // Subtracting each rounded share leaves the rounding error. Weight-0 children subtract
        // nothing. For example, 100 over three weights of 1 gives a unit of 33.33, three shares of
        // 33, and 1 left over.
        for (index in startIndex until endIndex) {
            remainder -= Math.round(measurables[index].rowColumnParentData.weight * weightUnitSpace).toLong()
        }

        var weightedChildrenSpace = 0
        for (index in startIndex until endIndex) {
            if (placeables[index] == null) {
                val child = measurables[index]
                val parentData = child.rowColumnParentData
                val weight = parentData.weight
                val flowLayoutData = parentData?.flowLayoutData
                val desiredCrossAxisSize = if (crossAxisMax != Constraints.Infinity && flowLayoutData != null) {
                    Math.round(flowLayoutData.fillCrossAxisFraction * crossAxisMax)
                } else null
                check(weight > 0f) { "All weights <= 0 should have placeables" }
                // Spread the rounding remainder one pixel at a time.
                val remainderUnit = remainder.sign
                remainder -= remainderUnit.toLong()
                // The leftover is handed out one pixel per child until it reaches 0. In the 100
                // example, the first child gets 34 and the others 33. If rounding overshoots, the
                // sign is -1: 10 over four weights of 1 gives shares of 3 and leftover -2, so the
                // first two children get 2 and the last two get 3.
                val childMainAxisSize = max(0, Math.round(weight * weightUnitSpace) + remainderUnit)
                val placeable = child.measure(
                    createConstraints(
                        mainAxisMin = if ((parentData?.fill ?: true) && childMainAxisSize != Constraints.Infinity) {
                            childMainAxisSize
                        } else 0,
                        crossAxisMin = desiredCrossAxisSize ?: 0,
                        mainAxisMax = childMainAxisSize,
                        crossAxisMax = desiredCrossAxisSize ?: crossAxisMax,
                        isPrioritizing = true
                    )
                )
                val placeableMainAxisSize = placeable.mainAxisSize()
                val placeableCrossAxisSize = placeable.crossAxisSize()
                childrenMainAxisSize[index - startIndex] = placeableMainAxisSize
                weightedChildrenSpace += placeableMainAxisSize
                crossAxisSpace = max(crossAxisSpace, placeableCrossAxisSize)
                placeables[index] = placeable
            }
        }
        // The weighted total includes the gaps between weighted children and is clamped between 0
        // and the space the fixed children leave.
        weightedSpace = (weightedChildrenSpace + arrangementSpacingTotal).toInt()
        val maxWeightedSpace = mainAxisMax - fixedSpace
        if (weightedSpace < 0) {
            weightedSpace = 0
        }
        if (weightedSpace > maxWeightedSpace) {
            weightedSpace = maxWeightedSpace
        }
    }

    // The line is never smaller than mainAxisMin on the main axis or crossAxisMin on the cross
    // axis, even when the children are.
    val mainAxisLayoutSize = max((fixedSpace + weightedSpace).coerceAtLeast(0), mainAxisMin)
    val crossAxisLayoutSize = max(crossAxisSpace, max(crossAxisMin, 0))
    val mainAxisPositions = IntArray(endIndex - startIndex)
    populateMainAxisPositions(
        mainAxisLayoutSize,
        measureScope,
        childrenMainAxisSize,
        mainAxisPositions
    )
    return placeHelper(
        placeables,
        measureScope,
        mainAxisPositions,
        mainAxisLayoutSize,
        crossAxisLayoutSize,
        crossAxisOffset,
        currentLineIndex,
        startIndex,
        endIndex
    )
}
