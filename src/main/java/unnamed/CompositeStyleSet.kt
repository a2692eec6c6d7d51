/*
 * Combines several value resolvers into one. Each of the four edge rulers is built once, at
 * construction, by collecting that edge's ruler from every resolver and wrapping the array in a
 * merge object. The getters return these stored rulers.
 */
package unnamed

/**
 * A [ValueResolver] whose rulers merge the matching rulers of every resolver in [rulers].
 */
class CompositeStyleSet(@JvmField val rulers: Array<out ValueResolver>) : ValueResolver {
    override fun leftRuler(): VerticalEdgeRuler = left
    override fun topRuler(): RulerMergeFunction = top
    override fun bottomRuler(): RulerMergeFunction = bottom
    override fun rightRuler(): VerticalEdgeRuler = right

    @JvmField val left = VerticalEdgeRuler(
        RulersMergeLambda(rulers.map { it.leftRuler() }.toTypedArray())
    )
    @JvmField val top = RulerMergeFunction(
        TopRulersMerge(rulers.map { it.topRuler() }.toTypedArray())
    )
    @JvmField val right = VerticalEdgeRuler(
        RightRulersMerge(rulers.map { it.rightRuler() }.toTypedArray())
    )
    @JvmField val bottom = RulerMergeFunction(
        BottomRulersMerge(rulers.map { it.bottomRuler() }.toTypedArray())
    )

    /**
     * For example, two resolvers A and B print as innermostOf(A, B).
     */
    override fun toString() = rulers.joinToString(prefix = "innermostOf(", postfix = ")")
}
