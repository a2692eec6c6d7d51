/*
 * Builds a 24 by 24 rounded downward-arrow painter on first read and keeps it in a file-private
 * variable, so later reads return the same instance. The path runs down the left edge of the
 * shaft, out along the left side of the head, round the tip near (12, 19.3), back up the right
 * side and the shaft to y 5, and closes with a rounded cap over (12, 4).
 */
package unnamed

private var cachedArrowDownward: CanvasPainter? = null
val arrowDownward: CanvasPainter

    get() {
        if (cachedArrowDownward != null) {
            return cachedArrowDownward!!
        }
        return CanvasPainter.Builder("Rounded.ArrowDownward", 24.0f, 24.0f,
                24.0f, 24.0f, autoMirror = false).addPath(PathBuilder().apply {
                    moveTo(11.0f, 5.0f)
                    verticalLineToRelative(11.17f)
                    lineToRelative(-4.88f, -4.88f)
                    curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.42f, 0.0f)
                    curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                    lineToRelative(6.59f, 6.59f)
                    curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                    lineToRelative(6.59f, -6.59f)
                    curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                    curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    lineTo(13.0f, 16.17f)
                    verticalLineTo(5.0f)
                    curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                    reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
                    close()
                }.nodes, DefaultFillType, "", SolidColor(Color.Black), 1.0f, null, 1.0f, 1.0f,
                StrokeCap.Butt, StrokeJoin.Bevel, 1.0f).build().also {
                    // Storing the painter here is what makes later reads skip the path building
                    // above.
                    cachedArrowDownward = it
                }
    }
