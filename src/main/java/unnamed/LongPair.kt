/*
 * Pairs an Alignment with a SizeUnpack under value equality; hashCode is first's hash times 31
 * plus second's, and Zero combines both Zero constants.
 */
package unnamed

public class LongPair(
    public val first: Alignment,
    public val second: SizeUnpack,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LongPair) return false
        if (first != other.first) return false
        return second == other.second
    }

    override fun hashCode(): Int = first.hashCode() * 31 + second.hashCode()

    public companion object {
        public val Zero: LongPair = LongPair(Alignment.Zero, SizeUnpack.Zero)
    }
}
