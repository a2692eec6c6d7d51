/*
 * Single-method contract for asking an implementer whether it is enabled.
 */
package unnamed

interface Toggleable {
    fun isEnabled(): Boolean
}
