/*
 * A single shared one-argument function that accepts a PackedValue and does nothing with it.
 */
package unnamed

class UnboxConsumer : LambdaBase(1), Function1<PackedValue, Unit> {
    override operator fun invoke(obj: PackedValue) {
        // the value is ignored
    }

    companion object {
        @JvmField
        val instance: UnboxConsumer = UnboxConsumer()
    }
}
