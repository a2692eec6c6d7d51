/*
 * Keeps one module-wide KeyTipState slot, null at start, that any caller can replace.
 */
package unnamed

internal object SharedState {
    var current: KeyTipState? = null
}
