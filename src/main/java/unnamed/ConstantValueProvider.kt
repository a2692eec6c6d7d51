package unnamed

/**
 * Always provides the same [value], whatever the context.
 */
internal class ConstantValueProvider(private val value: Value) : ValueProvider {
    override fun resolve(context: ResolveContext): Value = value

    /**
     * Providers are equal when their values are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ConstantValueProvider && value == other.value)
    }

    override fun hashCode(): Int = value.hashCode()
}
