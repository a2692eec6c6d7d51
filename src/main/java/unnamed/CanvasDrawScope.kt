/*
 * Implements CanvasOps by forwarding each call to the android.graphics.Canvas held in
 * internalCanvas, converting the Compose Paint with toPaint() on every call. Points arrive packed
 * into a Long, with x in the high 32 bits and y in the low 32 bits. drawLine, drawImage and
 * drawCircle read these halves as float bits, while drawImageRect reads them as plain ints. Saves,
 * layers, clips and transforms go straight to the current canvas, so each save or saveLayer needs
 * a matching restore on that same canvas. drawPoints chooses among three PointMode values and
 * sends both line modes through drawLines.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Region
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PointMode

class CanvasDrawScope : CanvasOps {
    /**
     * Every call reads this at call time, so reassigning it sends later draws elsewhere, and the
     * save stack belongs to whichever canvas was current when save ran.
     */
    var internalCanvas: Canvas = CanvasDefaults.canvas
    /**
     * Scratch rectangles for drawImageRect: both are created on its first call and overwritten on
     * each later call, so no Rect is allocated per draw.
     */
    var _srcRect: Rect? = null
    var _destRect: Rect? = null
    override fun save() {
        internalCanvas.save()
    }

    override fun restore() {
        internalCanvas.restore()
    }

    /**
     * Each Long is split into x from the high 32 bits and y from the low 32 bits. The `and
     * 0xffffffffL` mask removes x's bits before toInt(), and Float.fromBits reinterprets each half
     * as a float.
     */
    override fun drawLine(p1: Long, p2: Long, paint: Paint) {
        internalCanvas.drawLine(
            Float.fromBits((p1 shr 32).toInt()),
            Float.fromBits((p1 and 0xffffffffL).toInt()),
            Float.fromBits((p2 shr 32).toInt()),
            Float.fromBits((p2 and 0xffffffffL).toInt()),
            paint.toPaint()
        )
    }

    override fun drawImage(
        image: ImageBitmap,
        topLeftOffset: Long,
        paint: Paint
    ) {
        internalCanvas.drawBitmap(
            image.toBitmap(),
            Float.fromBits((topLeftOffset shr 32).toInt()),
            Float.fromBits((topLeftOffset and 0xffffffffL).toInt()),
            paint.toPaint()
        )
    }

    override fun drawImageRect(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: Paint
    ) {
        // Both rectangles are created in this one branch, so testing only _srcRect is enough for
        // the !! reads below.
        if (_srcRect == null) {
            _srcRect = Rect()
            _destRect = Rect()
        }
        val canvas = internalCanvas
        val bitmap = image.toBitmap()

        // Here the packed halves are ints, not float bits. For example, srcOffset (10, 20) with
        // srcSize (30, 40) gives left 10, top 20, right 40 and bottom 60. The destination
        // rectangle is built the same way, and drawBitmap scales the source area to fill it.
        _srcRect!!.left = (srcOffset shr 32).toInt()
        _srcRect!!.top = (srcOffset and 0xffffffffL).toInt()
        _srcRect!!.right = (srcOffset shr 32).toInt() + (srcSize shr 32).toInt()
        _srcRect!!.bottom = (srcOffset and 0xffffffffL).toInt() + (srcSize and 0xffffffffL).toInt()

        _destRect!!.left = (dstOffset shr 32).toInt()
        _destRect!!.top = (dstOffset and 0xffffffffL).toInt()
        _destRect!!.right = (dstOffset shr 32).toInt() + (dstSize shr 32).toInt()
        _destRect!!.bottom = (dstOffset and 0xffffffffL).toInt() + (dstSize and 0xffffffffL).toInt()
        canvas.drawBitmap(bitmap, _srcRect!!, _destRect!!, paint.toPaint())
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        paint: Paint
    ) {
        internalCanvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint.toPaint())
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        internalCanvas.drawRect(left, top, right, bottom, paint.toPaint())
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: Paint
    ) {
        internalCanvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.toPaint())
    }

    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        internalCanvas.drawOval(left, top, right, bottom, paint.toPaint())
    }

    override fun drawCircle(radius: Float, center: Long, paint: Paint) {
        internalCanvas.drawCircle(
            Float.fromBits((center shr 32).toInt()),
            Float.fromBits((center and 0xffffffffL).toInt()),
            radius,
            paint.toPaint()
        )
    }

    /**
     * Only Path2 exposes a backing android.graphics.Path. Any other Path implementation goes to
     * failUnsupported, and this method draws nothing for it.
     */
    override fun drawPath(path: Path, paint: Paint) {
        val canvas = internalCanvas
        if (path is Path2) {
            canvas.drawPath(path.path, paint.toPaint())
        } else {
            failUnsupported("Unable to obtain android.graphics.Path")
        }
    }

    override fun drawPoints(pointMode: Int, paint: Paint, points: List<Offset>) {
        // Lines draws separate pairs (step 2), Polygon draws a connected chain (step 1), and
        // Points draws each point on its own. Any other mode value draws nothing.
        if (pointMode == PointMode.Lines.value) {
            drawLines(2, paint, points)
        } else if (pointMode == PointMode.Polygon.value) {
            drawLines(1, paint, points)
        } else if (pointMode == PointMode.Points.value) {
            val size = points.size
            for (i in 0 until size) {
                val point = points[i]
                // Unlike drawLines, this branch converts the paint again for every point.
                internalCanvas.drawPoint(point.x, point.y, paint.toPaint())
            }
        }
    }

    /**
     * Only DIFFERENCE subtracts the rectangle; every other operation value intersects it with the
     * current clip. clipPath maps operations the same way.
     */
    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, operation: Int) {
        internalCanvas.clipRect(
            left,
            top,
            right,
            bottom,
            if (operation == SetOperationType.DIFFERENCE) Region.Op.DIFFERENCE else Region.Op.INTERSECT
        )
    }

    override fun clipPath(path: Path, operation: Int) {
        val canvas = internalCanvas
        if (path is Path2) {
            val path = path.path
            canvas.clipPath(
                path,
                if (operation == SetOperationType.DIFFERENCE) Region.Op.DIFFERENCE else Region.Op.INTERSECT
            )
        } else {
            failUnsupported("Unable to obtain android.graphics.Path")
        }
    }

    override fun enableZ() {
        CanvasCompat.setZEnabled(internalCanvas, true)
    }

    override fun disableZ() {
        CanvasCompat.setZEnabled(internalCanvas, false)
    }

    /**
     * ALL_SAVE_FLAG saves the full state into an offscreen layer. The layer is composited back
     * through this paint only when the matching restore runs.
     */
    override fun saveLayer(bounds: Rect2, paint: Paint) {
        internalCanvas.saveLayer(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom,
            paint.toPaint(),
            Canvas.ALL_SAVE_FLAG
        )
    }

    override fun translate(dx: Float, dy: Float) {
        internalCanvas.translate(dx, dy)
    }

    override fun scale(sx: Float, sy: Float) {
        internalCanvas.scale(sx, sy)
    }

    override fun rotate(degrees: Float) {
        internalCanvas.rotate(degrees)
    }

    override fun skew(sx: Float, sy: Float) {
        internalCanvas.skew(sx, sy)
    }

    override fun concat(matrix: FloatArray) {
        // An identity matrix would leave the canvas unchanged, so it is skipped without allocating
        // a Matrix. Any other array is loaded with setFrom and multiplied into the current
        // transform.
        if (!isIdentity(matrix)) {
            val m = Matrix()
            m.setFrom(matrix)
            internalCanvas.concat(m)
        }
    }

    // Draws a segment from each point to the next one, advancing by step points.
    fun drawLines(step: Int, paint: Paint, points: List<Offset>) {
        val size = points.size
        // Fewer than two points cannot form a segment, so nothing is drawn. Otherwise the paint is
        // converted once and shared by all segments.
        if (size >= 2) {
            val nativePaint = paint.toPaint()
            // The range stops at size - 1 so that points[i + 1] stays in bounds. With five points
            // and step 2, i is 0 and 2, which draws 0–1 and 2–3 and leaves point 4 unused. With
            // step 1 it draws 0–1, 1–2, 2–3 and 3–4.
            for (i in 0 until size - 1 step step) {
                val start = points[i]
                val end = points[i + 1]
                internalCanvas.drawLine(start.x, start.y, end.x, end.y, nativePaint)
            }
        }
    }
}
