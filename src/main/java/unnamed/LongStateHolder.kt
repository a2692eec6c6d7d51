/*
 * Wraps a ColorState.Reference as a ColorSource whose call reads the reference and casts the
 * result to ColorValue.
 */
package unnamed

class LongStateHolder(val state: ColorState.Reference) : ColorSource, DelegatingFunction {
    override fun functionDelegate(): CallableRef<*> = state

    /**
     * Equal to any ColorSource that is also a DelegatingFunction whose delegate equals state,
     * whatever its class.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ColorSource && other is DelegatingFunction) {
            val other2 = other.functionDelegate()
            return state == other2
        }
        return false
    }

    override fun hashCode(): Int = state.hashCode()

    override operator fun invoke(): ColorValue = state.get() as ColorValue
}
