/*
 * 128-bit identifier held as two longs, with ordering, equality, hashing and text form all derived
 * from those halves.
 */
package unnamed

import java.io.Serializable

class Uuid(
    val mostSignificantBits: Long,
    val leastSignificantBits: Long
) : Comparable<Uuid>, Serializable {
    override fun compareTo(other: Uuid): Int {
        // XOR with Long.MIN_VALUE flips the sign bit so signed comparison gives unsigned order.
        // For example, a high half with only the top bit set becomes 0, while 0 becomes
        // Long.MIN_VALUE, so the former sorts after. The low halves decide only when the high
        // halves match.
        return if (mostSignificantBits != other.mostSignificantBits) {
            (mostSignificantBits xor Long.MIN_VALUE).compareTo(other.mostSignificantBits xor Long.MIN_VALUE)
        } else {
            (leastSignificantBits xor Long.MIN_VALUE).compareTo(other.leastSignificantBits xor Long.MIN_VALUE)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is Uuid) {
            return false
        }
        return mostSignificantBits == other.mostSignificantBits && leastSignificantBits == other.leastSignificantBits
    }

    override fun hashCode(): Int {
        // Swapping the two halves gives the same hash.
        return (mostSignificantBits xor leastSignificantBits).hashCode()
    }

    override fun toString(): String {
        // Builds 36 characters with hyphens at 8, 13, 18 and 23, giving groups of 8, 4, 4, 4 and
        // 12; the high half fills the first three groups and the low half the last two.
        val buf = ByteArray(36)
        TableEncoder.encodeLong(mostSignificantBits, buf, 0, 0, 4)
        buf[8] = '-'.code.toByte()
        TableEncoder.encodeLong(mostSignificantBits, buf, 9, 4, 6)
        buf[13] = '-'.code.toByte()
        TableEncoder.encodeLong(mostSignificantBits, buf, 14, 6, 8)
        buf[18] = '-'.code.toByte()
        TableEncoder.encodeLong(leastSignificantBits, buf, 19, 0, 2)
        buf[23] = '-'.code.toByte()
        TableEncoder.encodeLong(leastSignificantBits, buf, 24, 2, 8)
        return String(buf, Charsets.UTF_8)
    }

    companion object {
        /**
         * NIL, with both halves zero, sorts before every other Uuid under the unsigned ordering.
         */
        val NIL = Uuid(0L, 0L)
    }
}
