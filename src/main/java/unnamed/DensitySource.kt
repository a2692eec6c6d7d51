package unnamed

/**
 * Density, layout direction and packed size of an area.
 */
interface DensitySource {

    val density: m81

    val layoutDirection: dq2

    /**
     * One Long holds both dimensions, so no size object is needed.
     */
    val size: Long
}
