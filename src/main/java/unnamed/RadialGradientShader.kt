/*
 * Describes a radial gradient brush whose center and radius may be left open and are resolved
 * against the drawing size only when createShader runs. Equality, hashing and toString cover the
 * stored colors, stops, center, radius and tile mode.
 */
package unnamed

import android.graphics.Shader

public class RadialGradientShader(
    colors: List<Color2>,
    stops: List<Float>? = null,
    center: Offset2,
    radius: Float,
    tileMode: TileMode2 = TileMode2.Clamp,
) : ShaderBrush2() {
    private val colors: List<Color2>
    private val stops: List<Float>?
    private val center: Offset2
    private val radius: Float
    private val tileMode: TileMode2

    init {
        this.colors = colors
        this.stops = stops
        this.center = center
        this.radius = radius
        this.tileMode = tileMode
    }

    override fun createShader(size: Size2): Shader {
        val centerBits = center.packedValue
        val centerX: Float
        val centerY: Float
        // Masking with 0x7fffffff in each half clears both sign bits before the packed center is
        // compared against the stored constant.
        if ((0x7fffffff7fffffffL and centerBits) == 9205357640488583168L) {
            // Unspecified center: use the middle of the size.
            val sizeCenter = size.center.packedValue
            centerX = Float.fromBits((sizeCenter shr 32).toInt())
            centerY = Float.fromBits((sizeCenter and 0xffffffffL).toInt())
        } else {
            // Infinite coordinates are replaced by the matching size dimension.
            val xBits = (centerBits shr 32).toInt()
            // An infinite x takes the size's width from its high 32 bits, e.g. center (+inf, 10)
            // on a 200×100 size becomes (200, 10); y is handled the same way with the height.
            centerX = Float.fromBits(
                if (Float.fromBits(xBits) == Float.POSITIVE_INFINITY) (size.packedValue shr 32).toInt() else xBits
            )
            val yBits = (centerBits and 0xffffffffL).toInt()
            centerY = Float.fromBits(
                if (Float.fromBits(yBits) == Float.POSITIVE_INFINITY) (size.packedValue and 0xffffffffL).toInt() else yBits
            )
        }
        // Repacks x into the high 32 bits; masking y keeps a negative float's sign-extended bits
        // from overwriting x.
        val resolvedCenter = (centerX.toRawBits().toLong() shl 32) or
                (centerY.toRawBits().toLong() and 0xffffffffL)
        // An infinite radius means half the shorter side, e.g. a 200×100 size gives 50.
        val resolvedRadius = if (radius == Float.POSITIVE_INFINITY)
            size.minDimension / 2f
      else
        radius
        return Shaders.radialGradient(Offset2(resolvedCenter), resolvedRadius, colors, stops, tileMode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadialGradientShader) return false
        if (colors != other.colors) return false
        if (stops != other.stops) return false
        if (center != other.center) return false
        return radius == other.radius && tileMode == other.tileMode
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + center.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String {
        // The center is printed only when it fails the same masked check that createShader uses.
        val centerString = if ((0x7fffffff7fffffffL and center.packedValue) != 9205357640488583168L) {
            "center=$center, "
        } else {
            ""
        }
        // The radius is printed only when finite, so an infinite or NaN radius is left out of the
        // text.
        val radiusString = if (radius.isFinite()) {
            "radius=$radius, "
        } else {
            ""
        }
        return "RadialGradient(colors=$colors, stops=$stops, $centerString$radiusString" +
                "tileMode=$tileMode)"
    }

}
