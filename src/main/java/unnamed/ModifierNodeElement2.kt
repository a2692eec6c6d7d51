package unnamed

/**
 * create builds a new node N. update refreshes an existing N from this element.
 */
abstract class ModifierNodeElement2<N : Modifier2.Node> : Modifier2.Element {
    abstract fun create(): N

    abstract fun update(node: N)
}
