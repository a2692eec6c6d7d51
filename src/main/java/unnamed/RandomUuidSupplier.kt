package unnamed

import java.util.UUID
import kotlin.jvm.internal.Lambda as LambdaBase

object RandomUuidSupplier : LambdaBase<Any>(0),
    Function0<Any> {
    /**
     * Returns a new random UUID on each call, typed as Any.
     */
    override fun invoke(): Any =
        UUID.randomUUID()
}
