package unnamed

/**
 * It is stateless, so one shared instance serves every layout.
 */
internal object ConfigureLayout : LambdaBase(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        // Places nothing.
    }
}
