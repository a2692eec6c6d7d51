package unnamed

import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import androidx.compose.ui.unit.Density as ScreenDensity

/**
 * Fling distance math based on the platform scroll friction.
 */
object FlingCalculator {

    /**
     * This is about 2.358, so the exponent in flingDistance is about 2.358 / 1.358 ≈ 1.736.
     */
    val decelerationRate = (ln(0.78) / ln(0.9)).toDouble() // ~2.358

    val decelerationMinusOne = decelerationRate - 1.0

    val scrollFriction = ViewConfiguration.getScrollFriction()

    /** Distance a fling started with [velocity] travels before it stops. */
    fun flingDistance(density: ScreenDensity, velocity: Float): Float {
        val physicalCoefficient = (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
        val inflexionVelocity = (abs(velocity) * 0.35f).toDouble()
        val frictionCoefficient = scrollFriction * physicalCoefficient
        // The sign of velocity is ignored. Zero velocity gives a log of negative infinity and
        // therefore a distance of 0.
        val log = ln(inflexionVelocity / frictionCoefficient)
        return (exp(decelerationRate / decelerationMinusOne * log) * frictionCoefficient).toFloat()
    }

}
