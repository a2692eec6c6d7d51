/*
 * Brush whose shader depends on the draw size: applyTo calls createShader only when nothing is
 * cached or the size differs from lastSize, then sets black color, the shader and alpha on the
 * paint.
 */
package unnamed

import android.graphics.Shader

/**
 * [Brush2] that creates a [Shader] on drawing.
 */
abstract class ShaderBrush2 : Brush2() {
    @JvmField
    var cachedShaderHolder: ShaderHolder? = null
    @JvmField
    var lastSize = Size.Unspecified

    /**
     * Creates a [Shader] given the provided [size], cached until the size changes.
     */
    abstract fun createShader(size: Long): Shader

    final override fun applyTo(alpha: Float, size: Long, paint: Paint) {
        val shaderHolder: ShaderHolder? = if (
            cachedShaderHolder == null || !Size.areEqual(lastSize, size)
        ) {
            // An empty size clears the cache and lastSize, so the paint gets a null shader and the
            // next non-empty size builds a new shader.
            if (Size.isEmpty(size)) {
                cachedShaderHolder = null
                lastSize = Size.Unspecified
                null
            } else {
                val holder = cachedShaderHolder ?: ShaderHolder().also { cachedShaderHolder = it }
                holder.shader = createShader(size)
                holder.also {
                    lastSize = size
                }
            }
        } else {
            cachedShaderHolder
        }

        // Each paint property is written only when it differs from the current value.
        if (!Color.areEqual(paint.color, Color.Black)) {
            paint.color = Color.Black
        }
        val shader = shaderHolder?.shader
        if (paint.shader != shader) {
            paint.shader = shader
        }
        if (paint.alpha != alpha) {
            paint.alpha = alpha
        }
    }
}
