/*
 * Helpers that turn handwriting gesture points and rectangles in screen coordinates into text
 * offsets and ranges. Screen input goes to local coordinates through the layout coordinates. Line
 * hits are then checked against the paragraph bounds, widened by the gesture line margin, and
 * offsets are resolved at each line's vertical center. A text-side helper widens a delete range
 * over the whitespace next to it, and the whitespace and punctuation predicates support it. Each
 * layout-based helper returns -1 or TextRange.Zero when layout or coordinates are absent.
 */
package unnamed

import android.graphics.PointF
import kotlin.math.max
import kotlin.math.min

/**
 * Returns the line under [p], or -1 when [p] lies outside the text bounds. The bounds are
 * extended by the handwriting gesture line margin taken from [granularity].
 *
 * @param pb the target [MultiParagraph] instance.
 * @param p the target point in local coordinates.
 */
fun nearestOffset(pb: MultiParagraph, p: Offset, granularity: ViewConfiguration?): Int {
    // With no view configuration the margin is 0, so only the exact text bounds count; the same
    // margin also pads the horizontal check against 0 and the width.
    val granularityYPx = granularity?.handwritingGestureLineMargin ?: 0f
    val line = pb.getLineForVerticalPosition(p.y)
    if (!(p.y < pb.getLineTop(line) - granularityYPx) && !(p.y > pb.getLineBottom(line) + granularityYPx)) {
        if (!(p.x < -granularityYPx) && !(p.x > pb.width + granularityYPx)) {
            return line
        }
    }
    return -1
}

fun adjustHandwritingDeleteGestureRange(range: TextRange, text: CharSequence): TextRange {
    var start = range.start
    var end = range.end
    // A missing neighbour counts as a line feed (code point 10).
    var codePointBefore = if (start > 0) Character.codePointBefore(text, start) else 10
    var codePointAfter = if (end < text.length) Character.codePointAt(text, end) else 10
    // Widens the range leftward over spaces only when the deleted text is followed by whitespace,
    // punctuation or the text end. Example: "ab  cd" with range [4,6) sees a space before and the
    // end after, so start walks 4→3→2 and the result is [2,6).
    if (isWhitespaceExceptNewline(codePointBefore) &&
        (isWhitespace(codePointAfter) || isPunctuation(codePointAfter))
    ) {
        do {
            start -= Character.charCount(codePointBefore)
            if (start == 0) break
            codePointBefore = Character.codePointBefore(text, start)
        } while (isWhitespaceExceptNewline(codePointBefore))
        return TextRange(start, end)
    }
    // Otherwise widens rightward over the spaces that follow. Example: "ab  cd" with range [0,2)
    // has a virtual line feed before and a space after, so end walks 2→3→4, giving [0,4).
    if (isWhitespaceExceptNewline(codePointAfter) &&
        (isWhitespace(codePointBefore) || isPunctuation(codePointBefore))
    ) {
        do {
            end += Character.charCount(codePointAfter)
            if (end == text.length) break
            codePointAfter = Character.codePointAt(text, end)
        } while (isWhitespaceExceptNewline(codePointAfter))
        return TextRange(start, end)
    }
    return range
}

fun compoundEditCommand(vararg editCommands: EditCommand): EditCommand = CompoundEditCommand(editCommands)

fun getOffsetForHandwritingGesture(
    state: LegacyTextFieldState,
    pointInScreen: Offset,
    viewConfiguration: ViewConfiguration?
): Int {
    // Returns -1 when there is no layout, no coordinates, or the point falls outside every line
    // plus margin.
    val multiParagraph = state.layoutResult?.value?.multiParagraph
    if (multiParagraph != null) {
        val coordinates = state.layoutCoordinates
        if (coordinates != null) {
            val localPoint = coordinates.screenToLocal(pointInScreen)
            val line = nearestOffset(multiParagraph, localPoint, viewConfiguration)
            if (line != -1) {
                val top = multiParagraph.getLineTop(line)
                // Hit test at the vertical center of the line.
                return multiParagraph.getOffsetForPosition(
                    localPoint.copy(y = (multiParagraph.getLineBottom(line) + top) / 2f)
                )
            }
        }
    }
    return -1
}

fun getRangeForRemoveSpaceGesture(
    layoutResult: TextLayoutResult?,
    startPointInScreen: Offset,
    endPointInScreen: Offset,
    layoutCoordinates: LayoutCoordinates?,
    viewConfiguration: ViewConfiguration?
): TextRange {
    if (layoutResult != null) {
        val multiParagraph = layoutResult.multiParagraph
        if (layoutCoordinates != null) {
            val localStart = layoutCoordinates.screenToLocal(startPointInScreen)
            val localEnd = layoutCoordinates.screenToLocal(endPointInScreen)
            val startLine = nearestOffset(multiParagraph, localStart, viewConfiguration)
            var line = nearestOffset(multiParagraph, localEnd, viewConfiguration)
            if (startLine == -1) {
                if (line == -1) {
                    return TextRange.Zero
                }
            } else {
                line = if (line != -1) min(startLine, line) else startLine
            }
            val top = multiParagraph.getLineTop(line)
            val centerY = (multiParagraph.getLineBottom(line) + top) / 2f
            // A rect 0.2 px tall at the chosen line's center, spanning the two x positions, so the
            // range covers only characters on that one line.
            val rect = Rect(
                min(localStart.x, localEnd.x),
                centerY - 0.1f,
                max(localStart.x, localEnd.x),
                centerY + 0.1f
            )
            return multiParagraph.getRangeForRect(rect, TextGranularity.Character, TextInclusionStrategy.AnyOverlap)
        }
    }
    return TextRange.Zero
}

fun getRangeForScreenRect(
    state: LegacyTextFieldState,
    rectInScreen: Rect,
    granularity: TextGranularity,
    inclusionStrategy: TextInclusionStrategy
): TextRange {
    return rangeForScreenRect(state, rectInScreen, granularity, inclusionStrategy)
}

fun getRangeForScreenRects(
    state: LegacyTextFieldState,
    startRect: Rect,
    endRect: Rect,
    granularity: TextGranularity,
    inclusionStrategy: TextInclusionStrategy
): TextRange {
    // Both rects must cover text; if either gives a collapsed range the result is Zero. Otherwise
    // the ranges are joined, e.g. [3,5) and [10,12) give [3,12).
    val startRange = rangeForScreenRect(state, startRect, granularity, inclusionStrategy)
    if (startRange.collapsed) {
        return TextRange.Zero
    }
    val endRange = rangeForScreenRect(state, endRect, granularity, inclusionStrategy)
    if (endRange.collapsed) {
        return TextRange.Zero
    }
    return TextRange(min(startRange.start, endRange.start), max(startRange.end, endRange.end))
}

fun isBiDiBoundary(layoutResult: TextLayoutResult, offset: Int): Boolean {
    val line = layoutResult.multiParagraph.getLineForOffset(offset)
    // Inside a line, a boundary means the run direction changes between offset-1 and offset; at a
    // line start or end, it means the run direction differs from the paragraph direction.
    return if (offset != layoutResult.getLineStart(line) && offset != layoutResult.getLineEnd(line)) {
        layoutResult.getBidiRunDirection(offset) != layoutResult.getBidiRunDirection(offset - 1)
    } else {
        layoutResult.getParagraphDirection(offset) != layoutResult.getBidiRunDirection(offset)
    }
}

/**
 * Expands both ways from offset across whitespace, including the no-break space. For "a  b",
 * offset 2 gives [1,3); with no whitespace on either side the range stays collapsed at offset.
 */
fun rangeOfWhitespaces(text: CharSequence, offset: Int): TextRange {
    var start = offset
    while (start > 0) {
        val codePointBefore = Character.codePointBefore(text, start)
        if (!isWhitespace(codePointBefore)) break
        start -= Character.charCount(codePointBefore)
    }
    var end = offset
    while (end < text.length) {
        val codePointAt = Character.codePointAt(text, end)
        if (!isWhitespace(codePointAt)) break
        end += Character.charCount(codePointAt)
    }
    return TextRange(start, end)
}

fun toOffset(point: PointF): Offset = Offset(point.x, point.y)

/**
 * Returns the text range covered by [offsetOnScreen], a rect in screen coordinates, or
 * [TextRange.Zero] when no layout is available.
 */
fun rangeForScreenRect(
    state: LegacyTextFieldState,
    offsetOnScreen: Rect,
    size: TextGranularity,
    textLayoutSize: TextInclusionStrategy
): TextRange {
    val pb = state.layoutResult?.value?.multiParagraph
    val lc = state.layoutCoordinates
    if (pb != null && lc != null) {
        // Converts the screen rect to layout space by shifting it by the local position of the
        // screen origin.
        return pb.getRangeForRect(offsetOnScreen.translate(lc.screenToLocal(Offset.Zero)), size, textLayoutSize)
    }
    return TextRange.Zero
}

// Connector, dash, start, end, other, initial quote and final quote punctuation.
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

// Whitespace including the no-break space (160).
fun isWhitespace(codePoint: Int): Boolean {
    return Character.isWhitespace(codePoint) || codePoint == 160
}

// Whitespace that is neither a line/paragraph separator nor a line feed.
fun isWhitespaceExceptNewline(codePoint: Int): Boolean {
    if (isWhitespace(codePoint)) {
        val type = Character.getType(codePoint)
        if (type != 14 && type != 13 && codePoint != 10) {
            return true
        }
    }
    return false
}

fun getRangeForScreenRect(
    state: TransformedTextFieldState,
    rectInScreen: Rect,
    granularity: TextGranularity,
    inclusionStrategy: TextInclusionStrategy
): TextRange {
    throw NullPointerException()
}

fun getOffsetForHandwritingGesture(
    state: TransformedTextFieldState,
    pointInScreen: Offset,
    viewConfiguration: ViewConfiguration?
): Int {
    throw NullPointerException()
}

fun getRangeForScreenRects(
    state: TransformedTextFieldState,
    startRect: Rect,
    endRect: Rect,
    granularity: TextGranularity,
    inclusionStrategy: TextInclusionStrategy
): TextRange {
    throw NullPointerException()
}
