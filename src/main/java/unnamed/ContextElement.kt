package unnamed

interface ContextElement : mv0.a {
    /**
     * Every implementation reports this same Key object, whatever its class.
     */
    override val key: mv0.b<*>
        get() = Key

    fun value(): Any?

    object Key : mv0.b<ContextElement>
}
