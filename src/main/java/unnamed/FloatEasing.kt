/*
 * Declares a single-method functional interface that maps an input time to an eased float.
 */
package unnamed

fun interface FloatEasing {
    fun ease(time: Float): Float
}
