/*
 * Holds five composable lambda singletons. Each is created once by composableLambdaInstance from a
 * fixed integer key, with tracking off, and a lambda object, so all callers share the same
 * instances.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object TransitionSpecs {
    val lambda1: ComposableLambda = composableLambdaInstance(207043070, false, AnimatedLambda(2))
    val lambda2: ComposableLambda = composableLambdaInstance(-433142684, false, WalletActionsLambda(1))
    val lambda3: ComposableLambda = composableLambdaInstance(848663526, false, ComposableLambdas(4))
    val lambda4: ComposableLambda = composableLambdaInstance(-618947566, false, ScreenActionLambda(3))
    val lambda5: ComposableLambda = composableLambdaInstance(-121584145, false, ComposableContent2(5))
}
