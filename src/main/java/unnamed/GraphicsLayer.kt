/*
 * Declares a drawing layer's settable scale, rotation, translation, alpha, color, blend, clip,
 * outline and effect properties, with getters for most of them. It also declares record, which
 * captures content drawn by a block with the given density scope and layout direction, and draw,
 * which renders the layer. Outline, position and bounds have setters only, and getMatrix has no
 * setter. Among the methods, only isClipEnabled has a body.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Outline

/**
 * Settable properties of a drawing layer, with recording and drawing of its content.
 */
interface GraphicsLayer {

    companion object {
        /**
         * Fills the whole layer with [ColorValue.defaultFill].
         */
        val DRAW_BLOCK: LayerDrawScope.() -> Unit = { drawRect(ColorValue.defaultFill) }
    }

    fun setScaleX(scaleX: Float)

    fun setScaleY(scaleY: Float)

    fun setScale(scale: Float)

    fun setAlpha(alpha: Float)

    fun getAlpha(): Float

    fun setPivot(pivot: Long)

    fun setOutline(outline: Outline, size: Long)

    fun setPosition(position: Long)

    fun setRadius(radius: Float)

    fun setColorFilter(colorFilter: ColorFilter?)

    fun setTranslationX(translationX: Float)

    fun setTranslationY(translationY: Float)

    fun getScaleX(): Float

    fun getPivot(): Long

    fun setPaintMode(paint: Int)

    /**
     * Records the content drawn by [block] into this layer.
     */
    fun record(
        density: DrawScope,
        layoutDirection: LayoutDirection,
        baseToken: RenderNodeHolder,
        block: RenderBlock
    )

    fun setBounds(position: Long, width: Int, size: Int)

    fun getRotationX(): Float
    fun getRotationZ(): Float
    fun getRotationY(): Float
    fun getRadius(): Float
    fun getScale(): Float

    fun setRenderEffect(provider: RenderEffectProvider)

    fun setColor(color: Long)

    fun setClip(clip: Boolean)

    fun getScaleY(): Float

    fun getBlendMode(): Int

    fun getColorFilter(): ColorFilter?

    fun getColor(): Long

    fun getTranslationX(): Float

    fun getTranslationY(): Float

    fun getMatrix(): Matrix

    fun setRotationZ(rotationZ: Float)

    fun setRotationX(rotationX: Float)

    fun getRenderEffect(): RenderEffectProvider

    /**
     * The default body returns true whatever setClip received, unless an implementation overrides
     * it.
     */
    fun isClipEnabled() = true

    fun setBlendMode(blendMode: Int)

    fun reset()

    fun getPaintMode(): Int

    fun setRotationY(rotationY: Float)

    fun draw(canvas: Paint)
}
