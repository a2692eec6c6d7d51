/*
 * Fills the DrawCommands contract with methods that each throw UnsupportedOperationException
 * without a message. The object can be passed wherever drawing commands are required, but any use
 * fails at the first call. It keeps no state, and drawing, clipping, transform, save and layer
 * calls all behave the same way.
 */
package unnamed

/**
 * As an object, it is a single shared instance that callers never create themselves.
 */
object UnsupportedDrawScope : DrawCommands {
    /**
     * Drawing calls throw before reading their arguments, so paint and coordinates are never
     * examined.
     */
    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: DrawPaint) {
        throw UnsupportedOperationException()
    }

    /**
     * Clip calls throw as well, so no clip op value is ever checked.
     */
    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    /**
     * Translate, scale, rotate, skew and concat all throw, and no matrix is recorded anywhere.
     */
    override fun translate(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }

    override fun clipPath(path: DrawPath, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    override fun scale(sx: Float, sy: Float) {
        throw UnsupportedOperationException()
    }

    override fun drawImageRect(
        image: DrawImage,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: DrawPaint,
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        paint: DrawPaint,
    ) {
        throw UnsupportedOperationException()
    }

    /**
     * Because save throws, even a save and restore pair with nothing drawn between them fails at
     * save.
     */
    override fun save() {
        throw UnsupportedOperationException()
    }

    override fun drawImage(image: DrawImage, topLeft: Long, paint: DrawPaint) {
        throw UnsupportedOperationException()
    }

    override fun restore() {
        throw UnsupportedOperationException()
    }

    override fun drawLine(start: Long, end: Long, paint: DrawPaint) {
        throw UnsupportedOperationException()
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: DrawPaint,
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawPath(path: DrawPath, paint: DrawPaint) {
        throw UnsupportedOperationException()
    }

    override fun rotate(degrees: Float) {
        throw UnsupportedOperationException()
    }

    override fun drawPoints(pointMode: Int, paint: DrawPaint, points: List<Any?>) {
        throw UnsupportedOperationException()
    }

    override fun skew(sx: Float, sy: Float) {
        throw UnsupportedOperationException()
    }

    /**
     * Both Z toggles throw too.
     */
    override fun enableZ() {
        throw UnsupportedOperationException()
    }

    override fun disableZ() {
        throw UnsupportedOperationException()
    }

    override fun concat(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }

    /**
     * saveLayer throws before its bounds or paint are used.
     */
    override fun saveLayer(bounds: Rect2, paint: DrawPaint) {
        throw UnsupportedOperationException()
    }

    override fun drawCircle(radius: Float, center: Long, paint: DrawPaint) {
        throw UnsupportedOperationException()
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: DrawPaint) {
        throw UnsupportedOperationException()
    }
}
