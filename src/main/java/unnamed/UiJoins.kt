package unnamed

import androidx.compose.runtime.Composer

// Renamed names of the app's own composables, as the compiled UI files call them, joined to the
// composables that hold them.

/** The radial glow behind a card (IndicatorComponents.AnimatedTrackIndicator). */
fun ambientGlow(color: Any?, modifier: f93?, radius: Float, scale: Float, intensity: Float, composer: Composer, changed: Int, defaults: Int) =
    IndicatorComponents.AnimatedTrackIndicator(asColor(color).value.toLong(), modifier ?: f93.a.v, radius, scale, intensity, composer, changed, defaults)
