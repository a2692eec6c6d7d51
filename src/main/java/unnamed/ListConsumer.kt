/*
 * A single shared one-argument function that accepts any list and does nothing with it.
 */
package unnamed

import kotlin.jvm.internal.Lambda as LambdaBase

class ListConsumer : LambdaBase<Unit>(1), Function1<List<*>, Unit> {
    override operator fun invoke(obj: List<*>) {
        // the list is ignored
    }

    companion object {
        @JvmField
        val instance: ListConsumer = ListConsumer()
    }
}
