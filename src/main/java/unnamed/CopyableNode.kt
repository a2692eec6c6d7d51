/*
 * Holds a source list with an index and a version, and supports copying from another node and
 * creating fresh nodes for a given id or the current snapshot's id.
 */
package unnamed

internal class CopyableNode<T>(id: Long, source: PersistentList<T>): Prototype(id){
    var source: PersistentList<T> = source
        internal set

    var index: Int = 0
        internal set

    var version: Int = 0
        internal set

    override fun attachTo(other: Prototype){
        // All three fields are copied under the sync lock, so a reader holding that lock never
        // sees them partly updated.
        synchronized(sync){
            @Suppress("UNCHECKED_CAST")
            other as CopyableNode<T>
            source = other.source
            index = other.index
            version = other.version
        }
    }

    override fun create(): Prototype {
        return create(currentSnapshot().id)
    }

    override fun create(id: Long): Prototype {
        // The new node shares the same source list, but its index and version start again at 0.
        return CopyableNode(id, source)
    }
}
