/*
 * A shared no-op handle: it has no parent, dispose does nothing, and childCancelled always returns
 * false.
 */
package unnamed

object NonDisposableHandle : Disposable, ChildLink {
    override val parent: ParentJob? get() = null
    override fun dispose() {}
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}
