/*
 * Holds a shared default invoice-status callback that does nothing.
 */
package unnamed

object Defaults2 {
    @JvmField
    val defaultFactory: Function1<InvoiceStatus, Unit> = NoOpAction
}
