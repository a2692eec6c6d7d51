package unnamed

/**
 * Filters for touch and pointer input; both handle nothing unless overridden.
 */
interface PointerFilter {
    /**
     * Both filters default to false, so implementers override only the one they need.
     */
    fun filterTouch(recognizer: TouchForwardingRecognizer): Boolean = false

    fun filterPointer(sample: PointerSample): Boolean = false
}
