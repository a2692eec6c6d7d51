package unnamed

/** Responds to events from the IME, like Next, Previous, Done or other editing actions. */
class KeyboardActionHandler(
    @JvmField val keyboardController: SoftwareKeyboardController?,
) {

    /**
     * Both must be assigned before performKeyboardAction, or the first access throws.
     */
    lateinit var focusManager: FocusManager
    lateinit var keyboardActions: KeyboardActions

    // triggers the appropriate onClick action. returns true if any action was triggered
    // returns false if none was triggered
    @Suppress("UsePropertyAccessSyntax")
    fun performKeyboardAction(imeAction: Int): Boolean {
        // ImeAction-specific handler
        val keyboardActionScope = keyboardActions
        // Default and None map to no handler. Any value outside the known actions throws.
        val keyboardActionOrNull =
            when (imeAction) {
                ImeAction.Done -> keyboardActionScope.getOnDone()
                ImeAction.Go -> keyboardActionScope.getOnGo()
                ImeAction.Next -> keyboardActionScope.getOnNext()
                ImeAction.Previous -> keyboardActionScope.getOnPrevious()
                ImeAction.Search -> keyboardActionScope.getOnSearch()
                ImeAction.Send -> keyboardActionScope.getOnSend()
                ImeAction.Default, ImeAction.None -> null
                else -> illegalStateError("invalid ImeAction")
            }
        // A user-supplied action wins over the built-in fallbacks below.
        if (keyboardActionOrNull != null) {
            keyboardActionOrNull.invoke(this)
            return true
        } else if (imeAction == ImeAction.Next) {
            focusManager.moveFocus(FocusDirection.Companion.Next)
            return true
        } else if (imeAction == ImeAction.Previous) {
            focusManager.moveFocus(FocusDirection.Companion.Previous)
            return true
        } else if (imeAction == ImeAction.Done) {
            // _IF_ Done wasn't handled above, then just close the keyboard.
            val controller = keyboardController
            // Without a keyboard controller, Done has no fallback and returns false.
            if (controller != null) {
                controller.hide()
                return true
            }
        }
        // Go, Search, Send, Default and None without a handler, and Done without a controller,
        // report false.
        return false
    }
}
