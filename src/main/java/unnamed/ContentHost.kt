package unnamed

import androidx.compose.runtime.Composable

/**
 * Composes content keyed by a value and releases that value on request.
 */
interface ContentHost {
    /**
     * Releases [value].
     */
    fun release(value: Any?)

    /**
     * Composes [content] for [value].
     */
    @Composable
    fun renderContent(value: Any?, content: @Composable () -> Unit)
}
