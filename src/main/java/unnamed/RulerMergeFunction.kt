package unnamed

class RulerMergeFunction(private val rulers: Array<Ruler>) :
    LambdaBase(2), kotlin.jvm.functions.Function2<Placeable.PlacementScope, Float, Unit> {
    /**
     * Forwards both arguments to mergeRulerValues with the held rulers, always passing true.
     */
    override fun invoke(p1: Placeable.PlacementScope, p2: Float) =
        MeasureUtils.mergeRulerValues(p1, true, rulers, p2)
}
