/*
 * Reads a numeric system property through SystemProperties.read with a default and bounds; min
 * defaults to 1 and max to the type maximum, and the Int overload round-trips through Long.
 */
package unnamed

fun systemProp(
    name: String,
    default: Long,
    min: Long = 1L,
    max: Long = Long.MAX_VALUE
) : Long = SystemProperties.read(default, min, max, name)

fun systemProp(
    name: String,
    default: Int,
    min: Int = 1,
    max: Int = Int.MAX_VALUE
) = SystemProperties.read(default.toLong(), min.toLong(), max.toLong(), name).toInt()
