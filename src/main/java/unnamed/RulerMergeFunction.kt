/*
 * Passes a placement scope and a float to mergeRulerValues, along with the stored rulers and a
 * true flag.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Ruler
import kotlin.jvm.internal.Lambda as LambdaBase

class RulerMergeFunction(private val rulers: Array<Ruler>) :
    LambdaBase<Unit>(2), kotlin.jvm.functions.Function2<Placeable.PlacementScope, Float, Unit> {
    override fun invoke(p1: Placeable.PlacementScope, p2: Float) {
        mergeRulerValues(p1, true, rulers, p2)
    }
}
