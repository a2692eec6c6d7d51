/*
 * Exposes a composition local whose read throws unless a value is provided.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

object CompositionLocalHolder {
	val localValue = compositionLocalOf<Main_en_holder> { null!! }
}
