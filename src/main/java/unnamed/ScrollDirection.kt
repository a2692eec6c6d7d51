package unnamed

object ScrollDirection {
    /**
     * Combines two conditions into a bitmask.
     *
     * @return bitmask: 0 (none), 1 (forward), 2 (backward), 3 (both).
     */
    fun computeFlags(overscroll: ColorPalette, scrollDelta: Int): Int {
        // forward holds when overscroll compares at or above ColorPalette.C.
        val forward = overscroll.compareTo(ColorPalette.C) >= 0
        val backward = scrollDelta == FontWeight.c
        // Bit 0 is forward and bit 1 is backward, so both give 1 or 2 = 3.
        return when {
            backward && forward -> 3
            forward -> 1
            backward -> 2
            else -> 0
        }
    }
}
