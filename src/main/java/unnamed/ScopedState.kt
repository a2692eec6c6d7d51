package unnamed

/** A readable state that also exposes its scope and can produce a copy of itself. */
interface ScopedState<S> : ReadableState<S> {
    fun scope(): StateScope

    /**
     * Returns another ScopedState of the same S, so a copy keeps exposing a scope.
     */
    fun copyState(): ScopedState<S>
}
