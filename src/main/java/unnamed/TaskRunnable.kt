/*
 * A Disposable whose kind picks the action. Kind 0 dismisses a dialog host and disposes its
 * content, 1 runs onDispose, 2 releases a managed resource, and any other value dismisses a popup
 * host and disposes its content. If target does not have the type that kind expects, the cast
 * throws ClassCastException.
 */
package unnamed

internal class TaskRunnable(
    private val target: Any,
    private val kind: Int
) : Disposable {
    override fun dispose() {
        when (kind) {
            0 -> {
                val dialog = target as DialogHost
                dialog.dismiss()
                dialog.content.dispose()
            }
            1 -> {
                (target as CallbackHolder).onDispose.invoke()
            }
            2 -> {
                (target as ManagedResource).release()
            }
            else -> {
                val popup = target as PopupHost
                popup.dismiss()
                popup.content.dispose()
            }
        }
    }
}
