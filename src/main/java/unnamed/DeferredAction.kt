/*
 * Packs two unrelated callbacks into one class, picked by mode. Mode 0 adds a navigation
 * back-stack entry together with the entries before it, and any other mode draws a text cursor
 * over the drawn content. The five untyped fields are cast differently per mode, so callers must
 * pass them in the order each branch reads them.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round

class LibraryDeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // Adds a restored entry to the back stack together with the entries before it.
                val navigated = first as Ref.BooleanRef
                val entries = second as ArrayList<NavBackStackEntry>
                val lastNavigatedIndex = third as Ref.IntRef
                val navController = fourth as NavController
                val args = fifth as Bundle?
                val entry = arg as NavBackStackEntry
                navigated.element = true
                // A found entry takes the slice from the last handled index up to and including
                // itself, then the index moves past it. For example, index 2 with the entry at 4
                // passes entries 2 to 4 and sets the index to 5. An entry missing from the list
                // passes no earlier entries.
                val entryIndex = entries.indexOf(entry)
                val restoredEntries: List<NavBackStackEntry>
                if (entryIndex != -1) {
                    val end = entryIndex + 1
                    restoredEntries = entries.subList(lastNavigatedIndex.element, end)
                    lastNavigatedIndex.element = end
                } else {
                    restoredEntries = emptyList()
                }
                navController.addEntryToBackStack(entry.destination, args, entry, restoredEntries)
            }
            else -> {
                // Draws the text cursor over the content.
                val cursorAnimation = first as CursorAnimationState
                val offsetMapping = second as OffsetMapping
                val value = third as TextFieldValue
                val state = fourth as LegacyTextFieldState
                val brush = fifth as Brush
                val scope = arg as ContentDrawScope
                scope.drawContent()
                val cursorAlphaValue = cursorAnimation.cursorAlpha
                // A fully transparent cursor skips both the layout lookup and the draw.
                if (cursorAlphaValue != 0f) {
                    val transformedOffset = offsetMapping.originalToTransformed(value.selection.start)
                    // Without a layout result, the cursor collapses to an empty rect at the
                    // origin.
                    val cursorRect = state.layoutResult?.value?.getCursorRect(transformedOffset)
                        ?: Rect(0f, 0f, 0f, 0f)
                    // The width is the spacing in pixels rounded down, with a floor of one pixel;
                    // for example, 2 dp at density 1.5 gives 3.
                    var cursorWidth = floor(with(scope) { SpacingDefaults.defaultSpacing.toPx() })
                    if (cursorWidth < 1f) {
                        cursorWidth = 1f
                    }
                    val halfWidth = cursorWidth / 2f
                    // The stroke centre is clamped so the whole line stays inside the width. The
                    // upper clamp runs first, so on a surface narrower than the stroke the centre
                    // ends at halfWidth.
                    var cursorX = cursorRect.left + halfWidth
                    val maxX = scope.size.width - halfWidth
                    if (cursorX > maxX) {
                        cursorX = maxX
                    }
                    if (cursorX < halfWidth) {
                        cursorX = halfWidth
                    }
                    // Odd widths are centred on a half pixel to stay sharp.
                    val adjustedX = if (cursorWidth.toInt() % 2 == 1) {
                        floor(cursorX) + 0.5f
                    } else {
                        round(cursorX)
                    }
                    scope.drawLine(
                        brush = brush,
                        start = Offset(adjustedX, cursorRect.top),
                        end = Offset(adjustedX, cursorRect.bottom),
                        strokeWidth = cursorWidth,
                        alpha = cursorAlphaValue
                    )
                }
            }
        }
    }
}
