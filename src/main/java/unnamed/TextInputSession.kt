package unnamed

import androidx.compose.ui.node.r

/**
 * Runs a text input session for a node through [InterceptedTextInput].
 */
class TextInputSession {
    /**
     * Starts the session with [block]; never returns normally.
     */
    suspend fun runTextInputSession(node: r, block: suspend (Any?) -> Any?): Nothing {
        // The session call must never return normally for this function's Nothing return type to
        // hold.
        InterceptedTextInput.interceptedTextInputSession(node, null) {
            block(it)
        }
    }
}
