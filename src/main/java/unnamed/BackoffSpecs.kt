/*
 * Keeps two reusable CachedComposableLambda instances, each built around a different content block
 * with its own key.
 */
package unnamed

/** Shared composable lambda instances. */
object BackoffSpecs {
    @JvmField
    val defaultSpec: CachedComposableLambda = CachedComposableLambda(false, -724044972, TierBlock(7))

    @JvmField
    val fastSpec: CachedComposableLambda = CachedComposableLambda(false, 2084386756, ComposableContent2(10))
}
