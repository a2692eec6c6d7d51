/*
 * Lazily creates and caches an overscroll EdgeEffect for each side of a scrolling container,
 * tinted with color. Each public getter returns its cached effect or builds one through
 * createEdgeEffect, which uses EdgeEffectApi31 on API 31 and later and OverscrollEdgeEffect
 * otherwise. The companion helpers let callers ask whether an effect, possibly null, is still
 * animating or holds a stretch distance.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import unnamed.Orientation.Horizontal
import unnamed.Orientation.Vertical

/**
 * Holder for overscroll [EdgeEffect]s; each effect is created on first use.
 */
internal class OverscrollEffects(val context: Context, val color: Int) {
    private var _topEdgeEffect: EdgeEffect? = null
    private var _bottomEdgeEffect: EdgeEffect? = null
    private var _startEdgeEffect: EdgeEffect? = null
    private var _endEdgeEffect: EdgeEffect? = null
    private var leftEdgeEffect: EdgeEffect? = null
    private var rightEdgeEffect: EdgeEffect? = null
    var bottomStretchEdge: EdgeEffect? = null
    var topStretchEdge: EdgeEffect? = null

    private var size = PackedSize.Zero

    /**
     * Vertical effects get the size as width then height, and horizontal ones get it swapped. A
     * 1080x400 size gives setSize(1080, 400) for top or bottom and setSize(400, 1080) for start or
     * end. A zero size is skipped, which leaves the effect unsized.
     */
    fun createEdgeEffect(orientation: Orientation): EdgeEffect {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EdgeEffectApi31.create(context)
        } else {
            // below SDK Version 31
            OverscrollEdgeEffect(context)
        }.apply {
            setColor(color)
            if (size != PackedSize.Zero) {
                // seed the initial size if it's already known
                if (orientation == Vertical) {
                    setSize(size.width, size.height)
                } else {
                    setSize(size.height, size.width)
                }
            }
        }
    }

    /**
     * The bottom overscroll [EdgeEffect].
     */
    val bottomEdgeEffect: EdgeEffect
        get() = _bottomEdgeEffect
            ?: createEdgeEffect(Vertical).also {
                // Storing the effect here makes every later read return the same instance instead
                // of building a new one.
                _bottomEdgeEffect = it
            }

    /**
     * The start horizontal overscroll [EdgeEffect].
     */
    val startEdgeEffect: EdgeEffect
        get() = _startEdgeEffect
            ?: createEdgeEffect(Horizontal).also {
                _startEdgeEffect = it
            }

    /**
     * The end horizontal overscroll [EdgeEffect].
     */
    val endEdgeEffect: EdgeEffect
        get() = _endEdgeEffect
            ?: createEdgeEffect(Horizontal).also {
                _endEdgeEffect = it
            }

    /**
     * The top overscroll [EdgeEffect].
     */
    val topEdgeEffect: EdgeEffect
        get() = _topEdgeEffect
            ?: createEdgeEffect(Vertical).also {
                _topEdgeEffect = it
            }

    companion object {
        fun isActive(edgeEffect: EdgeEffect?): Boolean = edgeEffect != null && !edgeEffect.isFinished

        fun hasDistance(edgeEffect: EdgeEffect?): Boolean {
            if (edgeEffect == null) return false
            // Below API 31 the distance counts as zero, so hasDistance returns false there even
            // for an active effect.
            val distance = if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectApi31.getDistance(edgeEffect)
            } else {
                0f
            }
            return distance != 0f
        }
    }
}
