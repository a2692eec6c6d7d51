/*
 * Holds every argument of one TrackIndicator or AnimatedTrackIndicator call so that the same call
 * can be made again when its group has to recompose. The force argument of invoke is not used.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Restarts TrackIndicator with the values it used. */
class v92(
    private val scale: Float,
    private val intensity: Float,
    private val changed: Int,
    private val defaults: Int,
    private val color: Long,
    private val center: Long,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    /**
     * changed or 1 sets the lowest flag bit before updateChangedFlags, for example 6 becomes 7.
     */
    override fun invoke(composer: Composer, force: Int) = IndicatorComponents.TrackIndicator(
        scale, intensity, updateChangedFlags(changed or 1), defaults, color, center, composer, modifier,
    )
}

/** Restarts AnimatedTrackIndicator with the values it used. */
class x92(
    private val color: Long,
    private val modifier: Modifier,
    private val radius: Float,
    private val scale: Float,
    private val intensity: Float,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = IndicatorComponents.AnimatedTrackIndicator(
        color, modifier, radius, scale, intensity, composer, updateChangedFlags(changed or 1), defaults,
    )
}
