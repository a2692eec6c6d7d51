/*
 * A SlotKey that pairs another key with an index. It equals only another wrapper whose wrapped key
 * is equal and whose index is the same.
 */
package unnamed

class IndexedWrapper(
    val wrapped: SlotKey,
    val index: Int,
) : SlotKey() {

    override fun equals(other: Any?): Boolean {
        if ((other is IndexedWrapper)) {
            val otherWrapped = other.wrapped

            return (otherWrapped == wrapped) && (other.index == index)
        }

        return false
    }

    /**
     * The hash is the wrapped hash plus 31 times the index; for example, index 2 adds 62.
     */
    override fun hashCode(): Int = wrapped.hashCode().plus(index.times(31))
}
