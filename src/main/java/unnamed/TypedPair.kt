package unnamed

/**
 * Keeps two [PairItem] values together.
 */

class TypedPair<out A : PairItem, out B : PairItem>
/**
 * Out variance lets a pair of subtypes stand in for a pair of their supertypes.
 */
constructor(
    @JvmField val first: A,
    @JvmField val second: B
)
