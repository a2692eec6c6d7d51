package unnamed

class TimelineSelection(
    val timeline: LongKeyedMap<PointerChange>,
    val isAttached: PointerEventInput,
) {
    var consumed: Boolean = false

    /** Returns the hover flag of the pointer with [pointerId], or false if the event has no such pointer. */
    fun isHovering(pointerId: Long): Boolean {
        val pointers = isAttached.pointers
        val size = pointers.size
        // Linear scan; the first pointer whose id matches decides.
        for (i in 0 until size) {
            val pointer = pointers[i]
            if (PointerIds.equal(pointer.id, pointerId)) {
                return pointer.hovering
            }
        }
        return false
    }
}
