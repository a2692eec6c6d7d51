/*
 * Invoice-status callback that ignores its argument and does nothing.
 */
package unnamed

object NoOpAction : Function1<InvoiceStatus, Unit> {
    override fun invoke(it: InvoiceStatus): Unit = Unit
}
