/*
 * Returns a layout's horizontal position for a text offset and keeps only the latest result, which
 * is stored only when cache is true. The key joins the offset with a mode taken from primary and
 * from whether an upstream offset sits at its line's start or end.
 */
package unnamed

internal class CursorPositionCache(private val layout: ck5) {

    private var cachedX = 0f
    private var cachedKey = -1

    fun getHorizontalPosition(
        offset: Int,
        upstream: Boolean,
        cache: Boolean,
        primary: Boolean,
    ): Float {
        var atBoundary = false
        if (upstream) {
            val line = yj0.v(layout.g, offset, upstream)
            val lineStart = layout.g.getLineStart(line)
            val lineEnd = layout.f(line)
            if (offset == lineStart || offset == lineEnd) {
                atBoundary = true
            }
        }
        val mode = if (primary) {
            if (!atBoundary) 1 else 0
        } else {
            if (atBoundary) 2 else 3
        }

        // The key packs the offset together with the kind of lookup.
        val ndx = offset * 4 + mode

        // Mode is always below 4, so offset 10 with mode 2 gives key 42, unique to that pair; the
        // starting value of -1 never matches such a key.
        if (cachedKey == ndx) {
            return cachedX
        }

        val position = if (primary) {
            layout.i(offset, upstream)
        } else {
            layout.j(offset, upstream)
        }

        if (cache) {
            cachedKey = ndx
            cachedX = position
        }

        return position
    }
}
