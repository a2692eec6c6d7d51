package unnamed

/**
 * Built from FalseSupplier, whose invoke always returns false.
 */
val falseState = localOf(FalseSupplier)
