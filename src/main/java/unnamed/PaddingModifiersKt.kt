package unnamed

import kotlin.math.max

/**
 * Adds padding before and after the given alignment line.
 *
 * @param alignmentLine The alignment line to place space from.
 * @param before The distance from the layout's start edge to the given
 * alignment line. [Dp.Unspecified] will result in no padding.
 * @param after Distance from the alignment line to the layout's end edge.
 * [Dp.Unspecified] will result in no padding.
 */
fun Modifier2.paddingFrom(
    alignmentLine: AlignmentLine,
    before: Dp = Dp.Unspecified,
    after: Dp = Dp.Unspecified
): Modifier2 =
    this.then(PaddingFromAlignmentElement(alignmentLine, before, after, Defaults.defaultFactory))

/**
 * Adds padding before and after the given alignment line.
 *
 * @param alignmentLine The alignment line to place space from.
 * @param before The distance from the layout's start edge to the given
 * alignment line. [TextUnit.Unspecified] will result in no padding.
 * @param after Distance from the alignment line to the layout's end edge.
 * [TextUnit.Unspecified] will result in no padding.
 */
fun Modifier2.paddingFrom(
    alignmentLine: AlignmentLine,
    before: TextUnit = TextUnit.Unspecified,
    after: TextUnit = TextUnit.Unspecified
): Modifier2 =
    this.then(PaddingFromTextUnitElement(alignmentLine, before, after, Defaults.defaultFactory))

/**
 * Apply padding between the edges of a layout and its first and last
 * baselines. The top padding is the distance between the top edge of the
 * layout and the first baseline. The bottom padding is the distance between
 * the last baseline and the bottom edge of the layout.
 * @param top The space between the layout's top side and the
 * first baseline.
 * @param bottom The space between the last baseline and the
 * layout's bottom side.
 */
fun Modifier2.paddingFromBaseline(
    top: Dp = Dp.Unspecified,
    bottom: Dp = Dp.Unspecified
): Modifier2 = this.then(
    if (top.value.isNaN()) Modifier2 else Modifier2.paddingFrom(
        PaddingDefaults.firstBaseline,
        before = top
    )
).then(
    if (bottom.value.isNaN()) Modifier2 else Modifier2.paddingFrom(
        PaddingDefaults.lastBaseline,
        after = bottom
    )
)

/**
 * Apply padding between the edges of a layout and its first and last
 * baselines. The top padding is the distance between the top edge of the
 * layout and the first baseline. The bottom padding is the distance between
 * the last baseline and the bottom edge of the layout.
 * @param top The space between the layout's top side and the
 * first baseline.
 * @param bottom The space between the last baseline and the
 * layout's bottom side.
 */
fun Modifier2.paddingFromBaseline(
    top: TextUnit = TextUnit.Unspecified,
    bottom: TextUnit = TextUnit.Unspecified
): Modifier2 = this.then(
    if (top.isUnspecified) Modifier2 else Modifier2.paddingFrom(
        PaddingDefaults.firstBaseline,
        before = top
    )
).then(
    if (bottom.isUnspecified) Modifier2 else Modifier2.paddingFrom(
        PaddingDefaults.lastBaseline,
        after = bottom
    )
)

/**
 * Measures [measurable] and pads it along the axis crossing [alignmentLine], so that
 * the line lies [before] from the start and [after] from the end where possible.
 */
internal fun MeasureScope.alignmentLineOffsetMeasure(
    alignmentLine: AlignmentLine,
    before: Dp,
    after: Dp,
    measurable: Measurable,
    constraints: Constraints
): MeasureResult {
    // A horizontal line such as a baseline is padded along the vertical axis, so height is the
    // padded axis. A vertical line pads width.
    val isHorizontal = alignmentLine is HorizontalAlignmentLine
    // The minimum on the padded axis is relaxed to 0 so the child can be shorter and the padding
    // can make up the size.
    val placeable = measurable.measure(
        if (isHorizontal) constraints.copy(minHeight = 0) else constraints.copy(minWidth = 0)
    )
    // Int.MIN_VALUE means the child reports no such line, so the line is treated as sitting at 0.
    val linePosition = placeable[alignmentLine].let { if (it != Int.MIN_VALUE) it else 0 }
    val axis = if (isHorizontal) placeable.height else placeable.width
    val axisMax = if (isHorizontal) constraints.maxHeight else constraints.maxWidth
    // NaN marks Dp.Unspecified and adds no padding.
    val beforePx = if (!before.value.isNaN()) before.roundToPx() else 0
    val freeSpace = axisMax - axis
    // Example: before 20px, line at 5, axis 30, axisMax 100 gives 15, clamped to the free space of
    // 70.
    val paddingBefore = (beforePx - linePosition).coerceIn(0, freeSpace)
    val afterPx = if (!after.value.isNaN()) after.roundToPx() else 0
    // The child already covers axis - linePosition after the line. Example: after 20, axis 30,
    // line 5 gives -5, clamped to 0. The bound keeps the total padding within axisMax.
    val paddingAfter = (afterPx - axis + linePosition).coerceIn(0, freeSpace - paddingBefore)

    // Only the padded axis grows, and it never drops below the incoming minimum.
    val width = if (!isHorizontal) {
        max(placeable.width + paddingBefore + paddingAfter, constraints.minWidth)
    } else {
        placeable.width
    }
    val height = if (isHorizontal) {
        max(placeable.height + paddingBefore + paddingAfter, constraints.minHeight)
    } else {
        placeable.height
    }
    return layout(width, height) {
        // If before is unspecified, the child is pinned to the far end so the after padding holds
        // and any extra minimum size goes before it.
        val x = when {
            alignmentLine is HorizontalAlignmentLine -> 0
            !before.value.isNaN() -> paddingBefore
            else -> width - paddingAfter - placeable.width
        }
        val y = when {
            alignmentLine !is HorizontalAlignmentLine -> 0
            !before.value.isNaN() -> paddingBefore
            else -> height - paddingAfter - placeable.height
        }
        // Relative placement mirrors x in right-to-left layouts.
        placeable.placeRelative(x, y)
    }
}
