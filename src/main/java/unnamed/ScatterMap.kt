/*
 * Read side of an open-addressing hash map from Int keys to values. Keys and values sit in
 * parallel arrays indexed by slot, and metadata packs one control byte per slot, eight per long. A
 * lookup splits the scrambled key into a start position and a 7-bit tag, then compares the tag
 * against eight control bytes at once. It probes further groups until the key matches or a group
 * holds an empty slot. forEach walks the control bytes to visit full slots, and equals, hashCode,
 * toString and both joinToString overloads are built on it.
 */
package unnamed

public sealed class ScatterMap<V> {
    @JvmField
    internal var _size: Int = 0
    @JvmField
    internal var _capacity: Int = 0

    @PublishedApi
    @JvmField
    internal var metadata: LongArray = EmptyGroup
    @PublishedApi
    @JvmField
    internal var keys: IntArray = EmptyIntArray
    @PublishedApi
    @JvmField
    internal var values: Array<Any?> = EmptyObjectArray

    public fun containsKey(key: Int): Boolean {
        // MurmurHash3 scrambling of the key
        val hash1 = key.hashCode() * -862048943
        val hash = hash1 xor (hash1 shl 16)
        val hash2 = hash and 0x7F
        // _capacity is used directly as a bit mask, so it must be one less than a power of two,
        // such as 7 or 15; indices then wrap around the table.
        val probeMask = _capacity
        // Bits above the low seven choose the first slot to probe, and the low seven form the tag
        // kept in the control byte.
        var index = (hash ushr 7) and probeMask
        var probeOffset = 0
        while (true) {
            // Reads the 8 metadata bytes of the group that starts at index
            val metadataIndex = index shr 3
            val bitOffset = (index and 7) shl 3
            // A group may straddle two longs: for index 10, metadataIndex is 1 and bitOffset 16,
            // giving bytes 2..7 of long 1 plus bytes 0..1 of long 2. The final mask is zero when
            // bitOffset is 0, dropping the second long. metadata[metadataIndex + 1] must always
            // exist.
            val group = (metadata[metadataIndex] ushr bitOffset) or
                ((metadata[metadataIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63))
            // Multiplying the tag by this constant copies it into all eight bytes, so the XOR is
            // zero in each byte whose control byte equals the tag.
            val match = hash2.toLong() * 0x0101010101010101L xor group
            // Sets the high bit of bytes that test as zero; a flagged byte is only a candidate,
            // and keys[slot] confirms it.
            var bitmask = match.inv() and (match - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (bitmask != 0L) {
                // Trailing zeros divided by 8 give the byte position in the group: a lowest set
                // bit of 23 means slot index + 2.
                val slot = ((bitmask.countTrailingZeroBits() shr 3) + index) and probeMask
                if (keys[slot] == key) {
                    return true
                }
                // Clears the lowest set bit to move to the next candidate.
                bitmask = bitmask and (bitmask - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }
            probeOffset += 8
            // The step grows by 8 each round, so from index 0 the groups start at 0, 8, 24, 48
            // before masking.
            index = (index + probeOffset) and probeMask
        }
    }

    /**
     * Same probe as containsKey but returns the stored value; null means either no key or a key
     * mapped to null.
     */
    public operator fun get(key: Int): V? {
        // MurmurHash3 scrambling of the key
        val hash1 = key.hashCode() * -862048943
        val hash = hash1 xor (hash1 shl 16)
        val h2 = hash and 0x7F
        val probeMask = _capacity
        var index = (hash ushr 7) and probeMask
        var probeOffset = 0
        while (true) {
            // Reads the 8 metadata bytes of the group that starts at index
            val metadataIndex = index shr 3
            val bitOffset = (index and 7) shl 3
            val group = (metadata[metadataIndex] ushr bitOffset) or
                ((metadata[metadataIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63))
            val match = h2.toLong() * 0x0101010101010101L xor group
            var bitmask = match.inv() and (match - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (bitmask != 0L) {
                val slot = ((bitmask.countTrailingZeroBits() shr 3) + index) and probeMask
                if (keys[slot] == key) {
                    @Suppress("UNCHECKED_CAST")
                    return values[slot] as V?
                }
                bitmask = bitmask and (bitmask - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return null
            }
            probeOffset += 8
            index = (index + probeOffset) and probeMask
        }
    }

    /**
     * A negative limit never equals index, so every entry is written. With limit 2 and three
     * entries the text ends "1=a, 2=b..." because truncated is appended before any separator.
     */
    public fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: (key: Int, value: V) -> CharSequence
    ): String {
        return buildString {
            append(prefix)

            var index = 0

            this@ScatterMap.forEach { key, value ->
                if (index == limit) {
                    append(truncated)
                    return@buildString
                }

                if (index != 0) {
                    append(separator)
                }

                append(transform(key, value))

                index += 1
            }

            append(postfix)
        }
    }

    /**
     * Same layout with key=value text, where values go through StringBuilder.append, so a null
     * value prints as null.
     */
    public fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "..."
    ): String {
        return buildString {
            append(prefix)

            var index = 0

            this@ScatterMap.forEach { key, value ->
                if (index == limit) {
                    append(truncated)
                    return@buildString
                }

                if (index != 0) {
                    append(separator)
                }

                append(key)
                append('=')
                append(value)

                index += 1
            }

            append(postfix)
        }
    }

    /**
     * Scans over the map, executing the given block for each [key] and [value] pair in the map.
     */
    public inline fun forEach(block: (key: Int, value: V) -> Unit) {
        val k = keys
        val v = values
        val m = metadata
        // The last long is never scanned, because lastIndex stops one short of it.
        val lastIndex = m.size - 2
        for (i in 0..lastIndex) {
            var slot = m[i]
            // Skips groups in which every slot is empty or deleted
            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // The last group may hold fewer than 8 slots
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    // A full slot has its high bit clear
                    if ((slot and 0xFFL) < 0x80L) {
                        // The slot number is the long index times 8 plus the byte position.
                        val index = (i shl 3) + j
                        @Suppress("UNCHECKED_CAST")
                        block(k[index], v[index] as V)
                    }
                    // Moves the next control byte into the low 8 bits.
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    // The last scanned group ends the walk.
                    return
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ScatterMap<*>) {
            return false
        }
        // Once sizes match, checking that every entry of this appears in other is enough.
        if (other._size != _size) {
            return false
        }

        forEach { key, value ->
            if (value == null) {
                // get returns null for an absent key too, so a null value also needs containsKey.
                if (other[key] != null || !other.containsKey(key)) {
                    return false
                }
            } else if (value != other[key]) {
                return false
            }
        }

        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        // Adding key xor value hash makes the result independent of slot order, and a null value
        // contributes key xor 0.
        forEach { key, value ->
            hash += key xor value.hashCode()
        }
        return hash
    }

    override fun toString(): String {
        if (_size == 0) {
            return "{}"
        }
        val sb = StringBuilder().append("{")
        var written = 0
        forEach { key, value ->
            sb.append(key)
                .append("=")
                .append(if (value === this) "(this)" else value)
            // written is compared with _size so that no separator follows the last entry.
            if (++written < _size) {
                sb.append(", ")
            }
        }
        return sb.append('}').toString()
    }
}
