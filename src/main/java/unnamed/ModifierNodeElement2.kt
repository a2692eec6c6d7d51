/*
 * Abstract Modifier.Element whose subclasses create a node and update it.
 */
package unnamed

import androidx.compose.ui.Modifier

abstract class ModifierNodeElement2<N : Modifier.Node> : Modifier.Element {
    abstract fun create(): N

    abstract fun update(node: N)
}
