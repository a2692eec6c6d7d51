/*
 * Singleton exposing the constant 0 and a SizedCollection built from it.
 */
package unnamed

object ZeroHolder {
    val ZERO = 0
    val emptyStore = ZERO.let { SizedCollection<Any?>(it) }
}
