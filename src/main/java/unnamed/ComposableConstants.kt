package unnamed

/**
 * This single shared instance renders nothing and is registered under a fixed key.
 */
@JvmField
val emptyContent: hm0 = hm0(
    false,
    -1759434350, EmptyComposableLambda.instance
)
