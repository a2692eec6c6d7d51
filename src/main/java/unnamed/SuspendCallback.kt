/*
 * Declares a callback mapping an input and context to any result.
 */
package unnamed

public interface SuspendCallback {
    public fun execute(input: CallbackInput, context: CallbackContext): Any?
}
