/*
 * Declares six spring animation specs that an implementation supplies, each typed over Any so one
 * spec fits any animated value.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec

internal interface AnimationSpecs{
    fun fast(): SpringSpec<Any>
    fun stiff(): SpringSpec<Any>
    fun bouncy(): SpringSpec<Any>
    fun gentle(): SpringSpec<Any>
    fun snappy(): SpringSpec<Any>
    fun slowest(): SpringSpec<Any>
}
