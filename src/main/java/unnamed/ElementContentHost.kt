package unnamed

/** A [Composition] that can have its content set. */
interface ElementContentHost : Composition {
    /**
     * content has the (Composer, Int) shape used by composable lambdas.
     */
    fun setContent(content: (Composer, Int) -> Unit)

    fun deactivate()
}
