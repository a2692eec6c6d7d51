/*
 * Pairs an Int index with an Int value to implement IndexedProvider.
 */
package unnamed

class IndexedValue(
    override val index: Int,
    override val value: Int,
) : IndexedProvider
