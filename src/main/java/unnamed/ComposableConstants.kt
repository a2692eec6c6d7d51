/*
 * Shared ComposableLambda wrapping the single EmptyComposableLambda instance as empty content.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

@JvmField
val emptyContent: ComposableLambda = ComposableLambda(
    false,
    -1759434350, EmptyComposableLambda.instance
)
