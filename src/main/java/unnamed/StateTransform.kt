/*
 * Sealed base for steps run in a TransformScope that build follow-up steps from previous results.
 */
package unnamed

import androidx.compose.foundation.gestures.TransformScope

sealed class StateTransform {

    abstract fun apply(scope: TransformScope): Any?

    abstract fun withState(scope: TransformScope, previousResult: Any?): StateTransform

}
