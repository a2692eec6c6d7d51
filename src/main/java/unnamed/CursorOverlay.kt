/*
 * Composes one text-field selection handle. It works out which of its three arguments changed, and
 * it remembers a drag observer, a position provider and a pointer-input handler across
 * compositions. It then measures the height of the line under the handle and hands everything to
 * SelectionHandleView.render. The remembered values are read back in the order they were written,
 * so reordering or removing one remember block would give later blocks the wrong cached value.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.math.min

/**
 * Draws one selection handle of a text field and wires its drag gestures.
 * Bits of [changed] tell which arguments are known to be unchanged since the last composition.
 */
fun selectionHandle(
    isStartHandle: Boolean,
    direction: HandleDirection,
    manager: FieldSelectionManager,
    composer: UiComposer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1344558920)
    // Each argument owns a bit slot in changed: isStartHandle uses bits 1-2, direction bits 4-5
    // and manager bits 7-8. A zero slot means the caller doesn't know, so the composer is asked
    // and the slot is set to 4 (changed) or 2 (same).
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.changedBoolean(isStartHandle)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changedInt(direction.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(manager)) 256 else 128)
    }
    // The second argument is false only when every slot holds its "same" bit and bit 0 is clear,
    // as in dirty = 2 or 16 or 128 = 146; any slot holding 4 makes it true.
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val groupMarker = ComposeRuntimeInfo.groupMarker
        val startBits = dirty and 0xe
        val empty = UiComposer.Empty

        // startBits equal to 4 means isStartHandle changed, which forces a new observer because
        // the observer captures that flag.
        val observerChanged = (startBits == 4) or restartComposer.changedInstance(manager)
        var rememberedObserver = restartComposer.rememberedValue()
        if (observerChanged || rememberedObserver === empty) {
            rememberedObserver = SelectionHandleDragObserver(manager, isStartHandle)
            restartComposer.updateRememberedValue(rememberedObserver)
        }
        val observer = rememberedObserver as TextDragObserver

        val providerChanged = (startBits == 4) or restartComposer.changed(manager)
        var rememberedProvider = restartComposer.rememberedValue()
        if (providerChanged || rememberedProvider === empty) {
            rememberedProvider = object : HandlePositionProvider {
                override fun position(): Long = manager.handlePosition(isStartHandle)
            }
            restartComposer.updateRememberedValue(rememberedProvider)
        }
        val positionProvider = rememberedProvider as HandlePositionProvider

        val handlesCrossed = TextRanges.isReversed(manager.currentValue().selection)
        // The selection packs the start offset in the high 32 bits and the end offset in the low ones.
        val offset = (
            if (isStartHandle) {
                // For a selection of 0x0000000500000009, the start handle reads 5 and the end
                // handle reads 9.
                manager.currentValue().selection shr 32
            } else {
                manager.currentValue().selection and 0xffffffffL
            }
            ).toInt()

        // Height of the line holding the handle's offset, 0 when no layout is available.
        var lineHeight = 0.0f
        val state = manager.state
        if (state != null) {
            val layout = state.layoutResult()
            if (layout != null) {
                val result = layout.value
                if (result != null && offset >= 0) {
                    val input = result.input
                    val paragraph = result.paragraph
                    if (input.annotatedText.text.length != 0) {
                        val line = min(
                            paragraph.lineForOffset(offset),
                            min(paragraph.maxLines - 1, paragraph.lineCount - 1),
                        )
                        if (offset <= paragraph.getLineEnd(line)) {
                            paragraph.checkLineIndex(line)
                            val infos = paragraph.infoList
                            // Finds the paragraph info that covers this line, then asks its
                            // paragraph for the height using the line index relative to that
                            // paragraph's first line.
                            val info = infos[ParagraphSearch.findByLineIndex(line, infos)]
                            lineHeight = info.paragraph.lineHeight(line - info.startLineIndex)
                        }
                    }
                }
            }
        }

        val handlerChanged = restartComposer.changed(observer)
        var rememberedHandler = restartComposer.rememberedValue()
        // The handler is rebuilt only when the observer instance changes, so it stays tied to the
        // observer it was created with.
        if (handlerChanged || rememberedHandler === empty) {
            rememberedHandler = PointerInputEventHandler {
                ScopeBuilders.coroutineScope(HandleGestureTask(this, observer, null))
            }
            restartComposer.updateRememberedValue(rememberedHandler)
        }
        val handler = rememberedHandler as PointerInputEventHandler

        // (dirty shl 3) and 0x3f0 moves the isStartHandle and direction slots up three bits. This
        // places them at render's second and third arguments, under the same layout used here,
        // where argument n sits at bit 3n+1.
        SelectionHandleView.render(
            positionProvider,
            isStartHandle,
            direction,
            handlesCrossed,
            0L,
            lineHeight,
            PointerInputModifiers.pointerInput(ModifierBase.Companion.empty, observer, handler),
            restartComposer,
            (dirty shl 3) and 0x3f0,
        )
    } else {
        // No argument changed, so the content emitted earlier is kept.
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restart block keeps the original changed value, so a later rerun checks the
        // arguments the same way.
        scope.restartBlock = SelectionHandleRestart(isStartHandle, direction, manager, changed)
    }
}
