/*
 * Composition local for an optional ValueProvider, null wherever nothing is provided.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val ContentAlphaLocal: ProvidableCompositionLocal<ValueProvider?> = compositionLocalOf { null }
