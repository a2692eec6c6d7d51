/*
 * Runs an Int function on the UInt's bits and zero-extends the result, so -1 becomes 4294967295.
 */
package unnamed

class UIntFunctionAdapter(private val function: (Int) -> Int) : (UInt) -> ULong {
    override fun invoke(p1: UInt): ULong = function(p1.toInt()).toUInt().toULong()
}
