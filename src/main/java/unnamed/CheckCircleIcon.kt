/*
 * Builds a 24×24 dp filled vector of a circle with a check mark on the first call and returns that
 * same ImageVector on later calls. The check subpath winds the opposite way to the circle, so the
 * NonZero fill leaves the check unfilled and it shows through as a cut-out.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object CheckCircleIcon {
    /**
     * Null until the first getCheckCircle call; holds the built vector after that.
     */
    private var checkCircleCache: ImageVector? = null

    fun getCheckCircle(): ImageVector {
        // A cache hit returns early, so the builder below runs only when the cache was seen as
        // null.
        checkCircleCache?.let { return it }
        return ImageVector.Builder(
            name = "Rounded.CheckCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer disc: four quarter curves from the top point (12,2) through (2,12),
                // (12,22) and (22,12) and back to the top, each reflective curve mirroring the
                // previous control point.
                moveTo(12f, 2f)
                curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
                reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
                reflectiveCurveTo(17.52f, 2f, 12f, 2f)
                close()
                // Check outline starting at its bottom vertex; the short relative cubics round
                // each arm end with control offsets of about 0.39 units.
                moveTo(9.29f, 16.29f)
                lineTo(5.7f, 12.7f)
                curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0f, -1.41f)
                curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0f)
                lineTo(10f, 14.17f)
                lineToRelative(6.88f, -6.88f)
                curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0f)
                curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0f, 1.41f)
                lineToRelative(-7.59f, 7.59f)
                curveToRelative(-0.38f, 0.39f, -1.02f, 0.39f, -1.41f, 0f)
                close()
            }
        }.build().also { checkCircleCache = it }
    }
}
