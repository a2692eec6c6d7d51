/*
 * Provides a static composition local whose default, used when no value is provided, comes from
 * FalseSupplier and is false.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf as localOf

val falseState = localOf(FalseSupplier)
