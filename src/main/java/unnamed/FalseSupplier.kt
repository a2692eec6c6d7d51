/*
 * A singleton function object that returns false on every call.
 */
package unnamed

object FalseSupplier : Function0<Boolean> { override fun invoke(): Boolean { return false } }
