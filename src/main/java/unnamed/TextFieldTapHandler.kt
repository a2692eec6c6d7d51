/*
 * Handles a tap at an offset in a text field. It first requests focus when state.isVisible is
 * false, or shows config when isVisible is true and the field is not read-only. Then, only if
 * isVisible is true and the field is enabled, it passes the tap to tapHandler in Selection status;
 * otherwise it moves the selection to the tapped character and switches to Cursor status when the
 * text is not empty.
 */
package unnamed

class TextFieldTapHandler(
    val state: GestureState,
    val focusRequester: FocusRequester,
    val readOnly: Boolean,
    val enabled: Boolean,
    val tapHandler: TextFieldSelectionState,
    val offsetMapping: OffsetMapping
) : ((Offset) -> Unit) {
    override fun invoke(offset: Offset) {
        val gestureState = state
        val focused = gestureState.isVisible

        // if no focus -> request focus
        if (!focused) {
            FocusRequester.`requestFocus_3ESFkO8$default`(focusRequester, 0, 1, null)
        } else if (!readOnly) {
            // already focused. show softkeyboard
            gestureState.config?.show()
        }
        // isVisible is read again after the focus request, so a tap that only asked for focus goes
        // no further unless the value is true by now.
        if (!gestureState.isVisible || !enabled) return
        if (gestureState.status == GestureStatus.Selection) {
            tapHandler.e(offset)
        } else {
            // get character location
            val layoutResult = gestureState.current ?: return
            val position = offset.unbox_impl()
            val pointerState = gestureState.pointerState
            // The tap position becomes a character offset in the layout and then goes through
            // offsetMapping.a; the copy of pointerState.value gets a range built from that single
            // offset at both ends.
            val offsetInText = TextLayoutResultProxy.`getOffsetForPosition_3MmeM6k$default`(
                layoutResult,
                position,
                false,
                2,
                null
            )
            val transformed = offsetMapping.a(offsetInText)
            gestureState.onStop(
                TextFieldValue.`copy_3r_uNRQ$default`(
                    pointerState.value,
                    null,
                    TextRangeKt.c(
                        transformed,
                        transformed
                    ),
                    null,
                    5,
                    null
                )
            )
            // switch to the cursor status when the text is not empty
            if (gestureState.position.annotatedText.text.isNotEmpty()) {
                gestureState.statusState.setValue(GestureStatus.Cursor)
            }
        }
    }
}
