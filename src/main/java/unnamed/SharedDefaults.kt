package unnamed

/** Composition local that provides the shared default value. */
internal object SharedDefaults {
    /**
     * The lambda defers DefaultValueFactory creation until a default is requested.
     */
    val defaultValue = compositionLocal { DefaultValueFactory() }
}
