/*
 * Holds the state of one text-editing target: the page layout, owner and config it was built with,
 * a TextEditState seeded empty, and Compose state holders for visibility, status, pressing,
 * hovering, focus, dragging and size. The plain vars (session, text, scrollHandler, ready,
 * position) are not snapshot state, so changing them does not trigger recomposition by itself.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class GestureState(
    var pageLayout: PageLayout,
    val owner: StateOwner,
    val config: InputConfig
) {
    var scrollHandler: ScrollHandler? = null
    var session: LayoutHandle? = null
    var text: StyledText? = null

    // The edit state starts from an empty text with an empty selection
    val editor: TextEditState = TextEditState().also {
        it.value = TextValue(EmptyStyledText, SelectionRange.Zero, null)
        val initial = it.value
        // The buffer is built from the value just set, so the text and selection start the same in
        // both.
        it.buffer = EditBuffer(initial.text, initial.selection)
    }
    val visible = mutableStateOf(false)
    val elevation = mutableStateOf(0.dp)
    val pointerState = mutableStateOf<LayoutResult?>(null)
    val status = mutableStateOf(HandleState.None)
    val loading = mutableStateOf(false)
    val pressed = mutableStateOf(false)
    val hovered = mutableStateOf(false)
    val focused = mutableStateOf(false)
    var ready = true
    val enabled = mutableStateOf(true)
    val actionRunner = ActionRunner(config)
    val dragging = mutableStateOf(false)
    val expanded = mutableStateOf(false)
    var onChange: (TextValue) -> Unit = ValueCallback(6)
    val onUpdate = StateFunction(this, 9)
    val onStop = StateAction(this, 14)
    val onRecompose = StateHandler(this, 1)
    val paint = HighlightPaint()
    var position: Color = Color.Unspecified
    val offset = mutableStateOf(SelectionRange.Zero)
    val size = mutableStateOf(SelectionRange.Zero)

    fun currentStatus(): HandleState = status.value
    fun isVisible(): Boolean = visible.value
    fun getActiveSession(): LayoutHandle? {
        // Copied into a local so that the null check and the attachment test apply to a single
        // read of the mutable property; a detached session yields null.
        val session = this.session
        if (session != null && session.isAttached()) {
            return session
        }
        return null
    }
    fun getCurrent(): LayoutResult? = pointerState.value
}
