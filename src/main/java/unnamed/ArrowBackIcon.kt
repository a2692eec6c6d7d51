/*
 * Builds a 24×24 back-arrow vector painter on first read and caches it in a file-private field, so
 * later reads return the same instance. The arrow is a single filled path drawn with the nonzero
 * rule, and autoMirror is set.
 */
package unnamed

val ArrowBackIcon: CanvasPainter
    get() {
        // A non-null cache short-circuits, so the builder runs at most once per successful store.
        val current = arrowBackIcon
        if (current != null) {
            return current
        }
        val newCanvasPainter = CanvasPainter.Builder(
            name = "AutoMirrored.Rounded.ArrowBack", defaultWidth = 24.0f, defaultHeight =
            24.0f, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = true
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Starts at the right end of the shaft's top edge, at (19,11); the shaft runs
                    // left to x=7.83, where the upper head stroke begins.
                    moveTo(19.0f, 11.0f)
                    horizontalLineTo(7.83f)
                    lineToRelative(4.88f, -4.88f)
                    curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f)
                    curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    lineToRelative(-6.59f, 6.59f)
                    curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                    lineToRelative(6.59f, 6.59f)
                    curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                    curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                    // Back at x=7.83 on the shaft's lower edge (y=13), which makes the shaft 2
                    // units thick.
                    lineTo(7.83f, 13.0f)
                    horizontalLineTo(19.0f)
                    // Rounds the right end with two radius-1 curves, through (20,12) back to
                    // (19,11).
                    curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                    close()
                }.commands, name = "", fill = SolidBrush(Color2.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 1.0f, strokeLineCap = LineCap.Butt, strokeLineJoin =
                    LineJoin.Bevel, strokeLineMiter = 1.0f, pathFillType = FillRule.NonZero
            )
        }.build()
        arrowBackIcon = newCanvasPainter
        return newCanvasPainter
    }

private var arrowBackIcon: CanvasPainter? = null
