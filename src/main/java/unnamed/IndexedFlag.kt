/*
 * Immutable pair of a flag and a count; Default is false and zero.
 */
package unnamed

class IndexedFlag(@JvmField val enabled: Boolean, @JvmField val count: Int) {
    companion object {
        @JvmField
        val Default = IndexedFlag(false, 0)
    }
}
