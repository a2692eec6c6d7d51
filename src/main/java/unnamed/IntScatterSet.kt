package unnamed

/**
 * A set of [Int]s with open addressing. [metadata] holds one control byte per slot, eight slots
 * to a long, and [elements] holds the values.
 */
sealed class IntScatterSet {
    /**
     * The number of elements in this set.
     */
    internal var size: Int = 0

    /**
     * The capacity of the backing storage for this set, used as the mask when probing.
     */
    internal var mask: Int = 0

    // Control bytes of the slots, eight to a long; a byte below 0x80 marks a full slot.
    @PublishedApi
    internal var metadata: LongArray = EmptyLongArray

    /**
     * The values of this set.
     */
    @PublishedApi
    internal var elements: IntArray = EmptyIntArrayHolder.emptyIntArray

    /**
     * Creates a String from the elements, separated by [separator] and enclosed in [prefix] and
     * [postfix]. Once [limit] elements have been written, [truncated] is appended instead of the rest.
     */
    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
    ): String {
        return buildString {
            append(prefix)
            var count = 0
            forEachElement { e ->
                if (count == limit) {
                    append(truncated)
                    // This returns from joinToString itself, so the postfix is not appended when
                    // the output is truncated. With limit -1 count never matches, so nothing is
                    // truncated. With limit 0 the output is the prefix followed by truncated.
                    return this.toString() // we know we're done here.
                }
                if (count != 0) {
                    append(separator)
                }
                append(e)
                count++
            }
            append(postfix)
        }
    }

    /**
     * Like [joinToString], with each element written as [transform] returns it.
     */
    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: (value: Int) -> CharSequence,
    ): String {
        return buildString {
            append(prefix)
            var count = 0
            forEachElement { e ->
                if (count == limit) {
                    append(truncated)
                    return this.toString() // we know we're done here.
                }
                if (count != 0) {
                    append(separator)
                }
                append(transform(e))
                count++
            }
            append(postfix)
        }
    }

    // Calls block for each element stored in the set.
    private inline fun forEachElement(block: (Int) -> Unit) {
        val m = metadata
        val e = elements
        // The final long of metadata is not visited as a group.
        val lastIndex = m.size - 2

        for (i in 0..lastIndex) {
            var slot = m[i]
            // Skip groups whose eight slots are all empty or deleted
            if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // The last group may hold fewer than eight slots
                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                    if (slot and 0xFFL < 0x80L) {
                        block(e[(i shl 3) + j])
                    }
                    slot = slot shr 8
                }
                // Only the last group has fewer than eight slots, so reaching it ends the walk.
                if (slotCount != 8) return
            }
        }
    }

    /**
     * Returns `true` if this set contains the specified [element].
     */
    operator fun contains(element: Int): Boolean {
        // Hash the element; its low 7 bits are matched against the control bytes
        var hash = element.hashCode() * -862048943
        hash = hash xor (hash shl 16)
        val hash2 = hash and 0x7F
        val probeMask = mask
        var probeOffset = (hash ushr 7) and probeMask
        var probeIndex = 0
        var index = -1
        search@ while (true) {
            val m = metadata
            val groupIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            // The eight control bytes starting at probeOffset
            val group = ((m[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (m[groupIndex] ushr shift)
            // Repeating hash2 into all eight bytes makes the XOR zero exactly in the bytes equal
            // to hash2.
            val matching = (hash2 * 0x0101010101010101L) xor group
            // This keeps the high bit of each zero byte, and so marks every candidate slot.
            var matches = matching.inv() and (matching - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // Trailing zeros divided by 8 gives the byte within the group. The mask wraps the
                // slot index.
                val candidate = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                if (elements[candidate] == element) {
                    index = candidate
                    break@search
                }
                matches = matches and (matches - 1L)
            }
            // An empty slot in the group ends the search
            if (group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L != 0L) {
                break
            }
            // The step grows by 8 on each probe, so successive probes land 8, 24, 48 slots past
            // the start.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
        return index >= 0
    }
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is IntScatterSet) {
            return false
        }

        // With sizes equal, every element of this set being in other means the sets are equal.
        if (other.size != size) return false

        forEachElement { element ->
            if (element !in other) return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Summing makes the result independent of slot order, so equal sets give equal hashes.
        var result = 0
        forEachElement { element ->
            result += element.hashCode()
        }
        return result
    }

    override fun toString(): String {
        return joinToString(prefix = "[", postfix = "]")
    }
}
