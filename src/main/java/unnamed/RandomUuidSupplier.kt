package unnamed

import java.util.UUID

object RandomUuidSupplier : LambdaBase(0),
    Function0<Any> {
    /**
     * Returns a new random UUID on each call, typed as Any.
     */
    override fun invoke(): Any =
        UUID.randomUUID()
}
