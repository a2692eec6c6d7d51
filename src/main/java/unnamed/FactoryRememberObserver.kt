/*
 * Ties a Disposable to remember lifetime: onRemembered builds it from the factory with
 * EmptyDescriptor, onForgotten disposes and clears it, and abandonment does nothing.
 */
package unnamed

import unnamed.ComposeScope.EmptyDescriptor

internal class FactoryRememberObserver(
    private val factory: (ScopeContext) -> Disposable
) : RememberObserver {
    private var content: Disposable? = null

    override fun onRemembered() {
        content = factory(EmptyDescriptor)
    }

    override fun onForgotten() {
        content?.dispose()
        content = null
    }

    override fun onAbandoned() = Unit
}
