/*
 * Declares a composition local whose default comes from DefaultValueLambda.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

val LocalCompositionData = compositionLocalOf<CompositionData>(defaultFactory = DefaultValueLambda(21))
