/*
 * Callback that stores each received byte array in the view model's proofScreenshot.
 */
package unnamed

class ByteArrayAssigner(private val receiver: DepositViewModel) : (ByteArray) -> Unit {
    override fun invoke(it: ByteArray) {
        receiver.proofScreenshot = it
    }
}
