/*
 * Provides a 24 by 24 dp lock icon as a Compose vector image drawn from one black filled path. The
 * first read of the getter builds it, and the result is stored in a public field that later reads
 * return.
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

/**
 * Rounded lock icon, built on first use and cached.
 */
object LockIcons {

    /**
     * While this is null, the getter builds a new icon. The field is public and writable, so
     * setting it back to null makes the next read build the icon again.
     */
    @JvmField
    var cachedLockIcon: ImageVector? = null

    @JvmStatic
    val lockIcon: ImageVector
        get() {
            // Returns the cached icon when there is one. Otherwise it builds the icon, stores it
            // through also, and returns that same instance.
            return cachedLockIcon ?: ImageVector.Builder(
                name = "Rounded.Lock",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // All three subpaths share one NonZero path. The keyhole and the inner shackle
                // edge wind the opposite way to the body, so they cut holes in it. Reversing the
                // direction of either one would fill it in.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The body with the outer shackle
                    moveTo(18.0f, 8.0f)
                    horizontalLineToRelative(-1.0f)
                    lineTo(17.0f, 6.0f)
                    // From (17,6) this ends 5 left and 5 up at (12,1), the top of the arch. The
                    // absolute reflectiveCurveTo then mirrors the last control point to finish at
                    // (7,6).
                    curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
                    reflectiveCurveTo(7.0f, 3.24f, 7.0f, 6.0f)
                    verticalLineToRelative(2.0f)
                    lineTo(6.0f, 8.0f)
                    // Each corner is a radius 2 rounding built from 1.1 and 2.0 offsets. For
                    // example, this one goes from (6,8) to (4,10).
                    curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    verticalLineToRelative(10.0f)
                    curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    horizontalLineToRelative(12.0f)
                    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    lineTo(20.0f, 10.0f)
                    curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    close()

                    // The keyhole
                    moveTo(12.0f, 17.0f)
                    // Four quarter curves form a circle of radius 2 around (12,15). It passes
                    // through (10,15), (12,13) and (14,15), then returns to (12,17).
                    curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                    reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f)
                    reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
                    reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f)
                    close()

                    // The inner edge of the shackle
                    moveTo(9.0f, 8.0f)
                    lineTo(9.0f, 6.0f)
                    // A radius 3 arch goes from (9,6) through (12,3) to (15,6). The straight line
                    // back to (9,8) closes the opening under the shackle.
                    curveToRelative(0.0f, -1.66f, 1.34f, -3.0f, 3.0f, -3.0f)
                    reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f)
                    verticalLineToRelative(2.0f)
                    lineTo(9.0f, 8.0f)
                    close()
                }
            }.build().also { cachedLockIcon = it }
        }
}
