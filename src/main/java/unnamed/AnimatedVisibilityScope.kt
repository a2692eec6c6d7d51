/*
 * Declares a scope whose configure, setBounds and configureLayout default to no-ops; implementers
 * must supply the enabled setter and getter.
 */
package unnamed

interface AnimatedVisibilityScope {

    fun configure(block: (ConfigureScope) -> Unit) {}

    fun setBounds(bounds: Rect) {}

    fun configureLayout(block: (ConfigureScope) -> Unit) {}

    fun setEnabled(enabled: Boolean)

    fun isEnabled(): Boolean

    companion object Defaults {
        /** Rect with every edge unset (NaN). */
        val Unspecified = Rect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
    }
}
