/*
 * Lays out two groups of children in a box as large as the incoming maximum constraints. Children
 * without TextRangeParentData are paired by index with rectangles from textRangesProvider. Each is
 * measured to its rectangle's floored size and keeps the rounded top-left corner as its offset.
 * The remaining children are measured by measureWithTextRangeMeasureConstraints with isEnabled,
 * and PointStack places both groups.
 */
package unnamed

import kotlin.math.floor
import kotlin.math.roundToInt

class TextRangeMeasurePolicy(
  val isEnabled: (() -> Boolean),
  val textRangesProvider: (() -> List<Rect?>?)
) : MeasurePolicy {

  override fun measure(
    measureScope: MeasureScope,
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // Children without text-range parent data are measured against the provided rectangles.
    val rangesMeasurables = ArrayList<Measurable>(measurables.size)
    for (i in measurables) {
      if (i.parentData !is TextRangeParentData) {
        rangesMeasurables.add(i)
      }
    }

    val textRanges = textRangesProvider()
    // The rectangle's index picks the child, so a null rectangle skips its child, and a list with
    // more entries than range children throws IndexOutOfBoundsException. For example, left 10.4
    // and right 60.9 give maxWidth floor(50.5) = 50 and x = 10. If the provider returns null, this
    // list is null as well.
    val textRangesConstraints =
      textRanges?.mapIndexedNotNull { index, rect ->
        if (rect != null) {
          val top = rect.top
          val left = rect.left
          Pair(
            first =
              rangesMeasurables[index]
                .measure(
                  constraints =
                    Constraints(
                      maxWidth = floor(rect.right - left).toInt(),
                      maxHeight = floor(rect.bottom - top).toInt()
                    )
                ),
            second = IntOffset(x = left.roundToInt(), y = top.roundToInt())
          )
        } else {
          null
        }
      }

    val customMeasureConstraintsMeasurables = ArrayList<Measurable>(measurables.size)
    for (i in measurables) {
      if (i.parentData is TextRangeParentData) {
        customMeasureConstraintsMeasurables.add(i)
      }
    }

    val measurablesWithResolvedConstraints =
      customMeasureConstraintsMeasurables.measureWithTextRangeMeasureConstraints(isEnabled)

    return measureScope.layout(
      width = constraints.maxWidth,
      height = constraints.maxHeight,
      placementBlock =
        PointStack(16, textRangesConstraints, measurablesWithResolvedConstraints)
    )
  }
}
