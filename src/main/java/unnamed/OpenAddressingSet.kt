/*
 * The table of an open-addressing set. allocateSlots builds a metadata array with one control byte
 * per slot, packed eight to a long, plus a key array. probeIndex scans that metadata eight bytes
 * at a time to find a slot. capacityMask holds the slot count and also serves as the index mask.
 */
package unnamed

public class OpenAddressingSet(initialCapacity: Int = 6) : ScatterSetBase() {
    var growthLeft = 0

    init {
        if (initialCapacity < 0) {
            MultiAdapter.throwIllegalArgument("Capacity must be a positive value.");
            throw NullPointerException()
        }
        allocateSlots(ScatterMath.unloadedCapacity(initialCapacity))
    }

    fun probeIndex(hash: Int): Int {
        val iCapacityMask = this.capacityMask
        var index = hash and iCapacityMask
        var stride = 0
        while (true) {
            val meta = this.metadata
            // shift is the bit offset of the slot's byte within its word. When it is not zero, the
            // next word's low bytes are joined in, so metaWord always holds the 8 bytes starting
            // at index.
            val shift = (index and 7) shl 3
            val w0 = meta[index shr 3]
            var metaWord = w0 ushr shift
            if (shift != 0) {
                metaWord = metaWord or (meta[(index shr 3) + 1] shl (64 - shift))
            }
            // The mask keeps a byte's top bit only when that bit is set and the byte's lowest bit
            // is clear. So 0x80 matches and 0xFF does not.
            val matchMask = (metaWord.inv() shl 7) and metaWord and -0x7f7f7f7f7f7f7f80

            if (matchMask != 0L) {
                // The lowest matching byte decides the result. For example, 23 trailing zeros
                // means byte 2, which gives (index + 2) masked.
                return index + (matchMask.countTrailingZeroBits() shr 3) and iCapacityMask
            }
            stride += 8
            // stride grows by 8 on each miss, so the probe visits offsets 8, 24, 48 and so on from
            // the start.
            index = (index + stride) and iCapacityMask
        }
    }

    fun allocateSlots(capacity: Int) {
        val iCapacity = if (capacity > 0) maxOf(7, ScatterMath.normalizeCapacity(capacity)) else 0
        this.capacityMask = iCapacity

        val size = iCapacity
        // The word count ((size + 15) & ~7) / 8 leaves room for the marker byte and for reading 8
        // bytes past any slot. For size 7 that is 2 words, with every byte set to 0x80.
        val meta = if (size == 0) ScatterMath.EmptyGroup else LongArray(((size + 15) and 7.inv()) shr 3).also { it.fill(-0x7f7f7f7f7f7f7f80) }
        this.metadata = meta

        val e = meta[size shr 3]
        val maskToo = 0xFFL shl ((size and 7) shl 3)
        // Byte number size is set to 0xFF, which the scan in probeIndex never matches.
        meta[size shr 3] = (e and maskToo.inv()) or maskToo

        growthLeft = ScatterMath.loadedCapacity(capacityMask) - maxLoad
        this.keys = LongArray(size)
    }
}
