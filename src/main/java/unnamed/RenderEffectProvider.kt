/*
 * Keeps a RenderEffect that is set later; subclasses create it.
 */
package unnamed

import android.graphics.RenderEffect

sealed class RenderEffectProvider {
    lateinit var renderEffect: RenderEffect

    abstract fun createRenderEffect(): RenderEffect
}
