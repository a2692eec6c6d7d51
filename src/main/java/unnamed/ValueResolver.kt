package unnamed

/**
 * Base for locals whose provided values are kept in [ValueHolder]s.
 */
sealed class ValueResolver<T>(
    defaultFactory: (() -> T)?,
) : DefaultValueBase<T>(defaultFactory) {

    // Not usable: always throws.
    protected constructor() : this(throw NullPointerException())

    /**
     * Creates and returns a new [ProvidedEntry] holding [value].
     */
    abstract infix fun provides(value: T): ProvidedEntry<T>

    /**
     * Returns [previous] when it can still hold [entry], otherwise a new holder for it.
     * A dynamic holder that is reused gets the entry's value written into its state.
     */
    fun resolve(entry: ProvidedEntry<T>, previous: ValueHolder<T>?): ValueHolder<T> {
        // A dynamic holder is reused only for a dynamic entry, and its state is updated in place.
        val reused: ValueHolder<T>? = when (previous) {
            is DynamicValueHolder<T> -> if (entry.isDynamic) {
                previous.state.value = entry.effectiveValue()
                previous
            } else {
                null
            }
            is StaticValueHolder<T> ->
                if ((entry.explicitNull || entry.value != null) && !entry.isDynamic &&
                    entry.effectiveValue() == previous.value
                ) {
                    previous
                } else {
                    null
                }
            is ComputedValueHolder<T> -> if (previous.compute == entry.compute) previous else null
            else -> null
        }
        if (reused == null) {
            if (entry.isDynamic) {
                // A new dynamic holder starts from entry.value and falls back to the default
                // equality policy.
                return DynamicValueHolder(ObservableState(entry.value, entry.policy ?: EqualityPolicies.defaultPolicy))
            }
            return StaticValueHolder(entry.effectiveValue())
        }
        return reused
    }
}
