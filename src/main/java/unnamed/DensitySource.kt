package unnamed

/**
 * Density, layout direction and packed size of an area.
 */
interface DensitySource {

    val density: androidx.compose.ui.unit.Density

    val layoutDirection: dq2

    /**
     * One Long holds both dimensions, so no size object is needed.
     */
    val size: Long
}
