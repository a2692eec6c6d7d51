package unnamed

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.toSize

/**
 * The default implementation of painter to draw bitmap [ImageBitmap] in Canvas using
 * [filterQuality]
 *
 * @param [image] ImageBitmap that will be drawn
 * @param [srcOffset] Optional offset to be used for sampling the provided source [ImageBitmap] bounded
 * by [srcSize]. By default the offset is set to [IntOffset.Zero]
 * @param [srcSize] Optional size to be used for sampling the provided source [ImageBitmap] using
 * [srcOffset] as the top left of the source to be sampled from. By default the bounds used are the
 * intrinsic pixel bounds of the provided [ImageBitmap].
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {
    // Sampling algorithm applied to the bitmap when it is scaled and drawn into the destination
    internal var filterQuality: FilterQuality = FilterQuality.Low
    // Modulate alpha value when drawing the underlying image bitmap
    private var alpha: Float = 1.0f
    // Modulate a color filter when drawing the underlying image bitmap
    private var colorFilter: ColorFilter? = null

    /**
     * Reports the size of the sampled region, not of the whole bitmap, so layout sizes to the
     * cropped area.
     */
    override val intrinsicSize: Size
        get() = srcSize.toSize()

    init {
        // Offsets and sizes must be non-negative and the sampled size cannot exceed the bitmap, or
        // construction throws IllegalArgumentException.
        require(
            srcOffset.x >= 0 &&
                srcOffset.y >= 0 &&
                srcSize.width >= 0 &&
                srcSize.height >= 0 &&
                srcSize.width <= image.width &&
                srcSize.height <= image.height
        )
    }

    /**
     * Returning true means this painter applies the alpha itself when drawing.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * The destination is the draw area rounded to whole pixels, e.g. 100.6 x 49.4 draws into 101 x
     * 49.
     */
    override fun DrawScope.onDraw() {
        drawImage(image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(
                Math.round(this@onDraw.size.width),
                Math.round(this@onDraw.size.height)
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality)
    }

    /**
     * Alpha and colorFilter are left out of equality, and hashCode uses the same four fields, so
     * the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, srcSize=$srcSize, " +
            "filterQuality=$filterQuality)"
    }
}
