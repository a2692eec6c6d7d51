package unnamed

/**
 * Registry of value factories, each registered under a key.
 */
interface Registry2 {
    /**
     * Checks [id] against this registry.
     */
    operator fun contains(id: Any?): Boolean

    /**
     * Registers [factory] under [key].
     *
     * @return a handle whose [Registration.unregister] undoes the registration
     */
    fun register(factory: () -> Any?, key: String): Registration

    /**
     * Returns the map of keys to their values.
     */
    val entries: Map<String, List<Any?>>

    /**
     * Returns the value kept for [key].
     */
    fun lookup(key: String): Any?

    /**
     * Handle to an active registration.
     */
    interface Registration {
        /**
         * Remove this [Registration] from the [Registry2].
         */
        fun unregister()
    }
}
