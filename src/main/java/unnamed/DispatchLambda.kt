/*
 * Holds several unrelated one-argument callbacks in one Function1 class. The constructor stores up
 * to three captured values in p1 to p3, and type decides which branch of invoke() runs and how
 * those values and the input are cast. The branches cover image-picker results, offset placement,
 * level selection, clipping a label out of drawn content, pointer handling, span restyling,
 * scaled-size tracking and painter substitution. Most branches return Unit. Branches 5 and the
 * default return the transformed input, so callers must pair each type with the matching captured
 * values.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

// Several single-argument lambdas share this class; the type selects which body runs.
class DispatchLambda(
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val type: Int
) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments so the level lands in p1, the refresh callback in p2 and the index
     * state in p3, as branch 2 expects.
     */
    constructor(
        onRefresh: (Any?) -> Any?,
        level: UiState.Content,
        selectedLevelIndex: MutableIntState
    ) : this(level, onRefresh, selectedLevelIndex, 2)

    override fun invoke(input: Any?): Any? {
        when (type) {
            0 -> {
                // Photo picker callback
                val context = p1 as Context
                val onImagePicked = p2 as (ByteArray) -> Unit
                val pickedFile = p3 as MutableState<Boolean>

                val uri = input as Uri?
                if (uri != null) {
                    // Any exception while opening or reading the stream, or a null stream, yields
                    // null bytes. The picked image is then silently dropped.
                    val bytes = runCatching {
                        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    }.getOrNull()
                    if (bytes != null) {
                        onImagePicked(bytes)
                        // The picked flag is set only after the callback has received the bytes.
                        pickedFile.value = true
                    }
                }
                return Unit
            }
            1 -> {
                val measureScope = p1 as MeasureScope
                val node = p2 as gg1
                val placeable = p3 as Placeable
                val scope = input as Placeable.PlacementScope
                // The lookahead pass and the main pass take the offset from different calls on
                // node.J.
                val offset = if (measureScope.isLookingAhead) {
                    node.J.e().e(node.J.h.value)
                } else {
                    node.J.g()
                }
                // The offset moves the child only along node.L. A horizontal offset of 12.6 places
                // the child at (13, 0).
                val xOffset = if (node.L == Orientation.Horizontal) offset else 0f
                val yOffset = if (node.L == Orientation.Vertical) offset else 0f
                scope.withMotionFrameOfReferencePlacement {
                    placeable.place(xOffset.roundToInt(), yOffset.roundToInt())
                }
                return Unit
            }
            2 -> {
                // onLevelClick callback
                val level = p1 as UiState.Content
                val onRefresh = p2 as (Any?) -> Any?
                val selectedLevelIndex = p3 as MutableIntState
                val index = input as Int
                // The selected index is stored before the level is looked up and passed to
                // onRefresh.
                selectedLevelIndex.intValue = index
                onRefresh(level.team.levels[index].level)
                return Unit
            }
            3 -> {
                val labelSizeProvider = p1 as ih5
                val paddingValues = p2 as PaddingValues
                val alignment = p3 as Alignment.Horizontal
                val scope = input as ContentDrawScope
                val labelSize = labelSizeProvider.get() as Size
                val labelWidth = labelSize.width
                with(scope) {
                    // A label width of zero means there is no label to cut out, so the content is
                    // drawn whole.
                    if (labelWidth > 0f) {
                        val innerPadding = fs3.a_4.toPx()
                        val leftPadding = paddingValues.calculateLeftPadding(layoutDirection).toPx()
                        val rightPadding = paddingValues.calculateRightPadding(layoutDirection).toPx()
                        // The label is aligned within the width left after horizontal padding,
                        // then shifted by the left padding. For a 300px width, 16px padding on
                        // each side and a 100px label aligned to the start in left-to-right
                        // layout, labelStart is 16 and labelCenter is 66.
                        val labelStart = alignment.align(
                            labelWidth.roundToInt(),
                            (size.width - leftPadding - rightPadding).roundToInt(),
                            layoutDirection
                        ) + leftPadding
                        val halfWidth = labelWidth / 2f
                        val labelCenter = labelStart + halfWidth
                        // The gap is widened by the inner padding on both sides and clamped to the
                        // drawing bounds, so with labelStart 16 and an inner padding of 4px it
                        // spans 12 to 120.
                        val left = (labelCenter - halfWidth - innerPadding).coerceAtLeast(0f)
                        val right = (labelCenter + halfWidth + innerPadding).coerceAtMost(size.width)
                        val labelHeight = labelSize.height
                        // Cut the label area out of the drawn content
                        clipRect(left, -labelHeight / 2f, right, labelHeight / 2f, ClipOp.Difference) {
                            drawContent()
                        }
                    } else {
                        drawContent()
                    }
                }
                return Unit
            }
            4 -> {
                val matcher = p1 as na3
                val area = p2 as ms4
                val handled = p3 as Ref.BooleanRef
                val change = input as q34
                // When the check on change.c and area passes, change.a() runs and handled is set.
                // Nothing here resets handled, so it stays true across later calls.
                if (matcher.b(change.c, area)) {
                    change.a()
                    handled.element = true
                }
                return Unit
            }
            5 -> {
                val matched = p1 as Ref.BooleanRef
                val target = p2 as AnnotatedString.Range<*>
                val style = p3 as SpanStyle?
                val range = input as AnnotatedString.Range<*>
                // A range is replaced only when the previous range was the target and this one is
                // a SpanStyle range with the same bounds. Given [target, spanStyleRange with equal
                // bounds], the second one gets the new style, or an empty SpanStyle when style is
                // null.
                val result = if (matched.element &&
                    range.item is SpanStyle &&
                    range.start == target.start &&
                    range.end == target.end
                ) {
                    AnnotatedString.Range(style ?: SpanStyle(), range.start, range.end)
                } else {
                    range
                }
                // The flag is updated after the result is computed, so it always describes the
                // range just processed for the next call.
                matched.element = target == range
                return result
            }
            6 -> {
                val scale = p2 as State<Float>
                val scaledSize = p3 as MutableState<Size>
                val size = input as Size
                val factor = scale.value
                val width = size.width * factor
                val height = size.height * factor
                // Writing only on a change avoids needless state updates. A 200x100 size at scale
                // 1.5 stores 300x150 once, and repeated calls with the same values leave the state
                // alone.
                if (scaledSize.value.width != width || scaledSize.value.height != height) {
                    scaledSize.value = Size(width, height)
                }
                return Unit
            }
            else -> {
                val placeholder = p1 as Painter?
                val fallback = p2 as Painter?
                val error = p3 as Painter?
                var state = input as pn.b
                // A pn.b.c state is rebuilt with the placeholder. A pn.b.b_2 state is copied with
                // the fallback when state.b.c is a jn3, and with the error painter otherwise. A
                // null painter, or any other state, returns the state unchanged.
                if (state is pn.b.c) {
                    if (placeholder != null) {
                        state = pn.b.c(placeholder)
                    }
                } else if (state is pn.b.b_2) {
                    if (state.b.c is jn3) {
                        if (fallback != null) {
                            state = state.copy(fallback)
                        }
                    } else if (error != null) {
                        state = state.copy(error)
                    }
                }
                return state
            }
        }
    }
}
