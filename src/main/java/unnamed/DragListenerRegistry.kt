/*
 * Stores what a VisibilityScope caller passes in. setVisible and isVisible write and read the same
 * enabled flag, configure keeps the start callback, configureLayout keeps the end callback, and
 * setBounds keeps the bounds.
 */
package unnamed

class DragListenerRegistry : VisibilityScope {
    var enabled: Boolean = false
    var onStart: ((DragEvent) -> Unit)? = null
    var onEnd: ((DragEvent) -> Unit)? = null
    var primaryHandle: DragHandle? = null
    var secondaryHandle: DragHandle? = null
    var tertiaryHandle: DragHandle? = null
    var quaternaryHandle: DragHandle? = null
    var leftHandle: DragHandle? = null
    var rightHandle: DragHandle? = null
    var topHandle: DragHandle? = null
    var bottomHandle: DragHandle? = null
    /**
     * Exposed to Java callers as a plain field, with no getter or setter.
     */
    @JvmField
    var bounds: Bounds? = null
    
    override fun setVisible(visible: Boolean) { enabled = visible }
    override fun configure(onStart: (DragEvent) -> Unit) { this.onStart = onStart }
    override fun configureLayout(onEnd: (DragEvent) -> Unit) { this.onEnd = onEnd }
    override fun setBounds(bounds: Bounds) { this.bounds = bounds }
    override fun isVisible(): Boolean = enabled
}
