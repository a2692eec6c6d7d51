package unnamed

/**
 * Reacts to a change of the field's selection state: starts or ends the text input
 * session, brings the selection into view while selected and deselects otherwise.
 */
class SelectionChangeHandler(
    val state: CoreTextFieldState,
    val enabled: Boolean,
    val readOnly: Boolean,
    val registry: ChangeNotifier,
    val layoutCoords: LayoutCoordinatesHolder,
    val textDelegate: TextLayoutHandle,
    val focusRequester: PointerDispatcher,
    val cursorAnimation: CursorRepeatFactory,
    val scope: CoroutineScope,
    val hapticFeedBack: ClipboardSource,
) : Function1<TextFieldState, Unit> {
    /**
     * An unchanged selection returns early, so one selection never starts a second session.
     */
    override fun invoke(p1: TextFieldState) {
        // Skip if the selection state didn't change
        if (state.selected == p1.isSelected) return

        state.selected = p1.isSelected
        if (state.selected && enabled && !readOnly) {
            // Open a new input session; the edit-command callback reads the session through the ref.
            val sessionRef = ValueRef<InputSession>()
            val onEditCommand = EditCommandRelay(state.processor, state.onValueChange, sessionRef, 5)
            val platformService = registry.platformService
            platformService.startInput(layoutCoords, textDelegate, onEditCommand, state.onImeAction)
            val session = InputSession(registry, platformService)
            registry.currentSession.set(session)
            // The ref is filled only after startInput, which already holds the relay.
            sessionRef.value = session
            state.inputSession = session
            SelectionUtils.reportFocusedRect(state, layoutCoords, focusRequester)
        } else {
            SelectionUtils.detach(state)
        }
        // Bringing into view and deselecting follow the new selection alone, ignoring enabled and
        // readOnly.
        if (p1.isSelected) {
            // With no layout result yet, nothing is brought into view.
            state.layoutResult?.let { layoutResult ->
                scope.launch {
                    SelectionUtils.bringIntoView(hapticFeedBack, layoutCoords, state, layoutResult, focusRequester)
                }
            }
        }

        if (!p1.isSelected) {
            cursorAnimation.deselect()
        }
    }
}
