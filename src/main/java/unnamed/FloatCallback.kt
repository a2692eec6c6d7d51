package unnamed

/**
 * Receives a float value.
 */
public fun interface FloatCallback {
    /**
     * This is the only abstract method, so a Kotlin lambda can be passed wherever a FloatCallback
     * is expected.
     */
    public fun accept(value: Float)
}
