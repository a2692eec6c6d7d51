/*
 * A shared placement block that places nothing. DirectionalMeasurePolicy passes it as the
 * placement step of its 0×0 layout.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda as LambdaBase

internal object ConfigureLayout : LambdaBase<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        // Places nothing.
    }
}
