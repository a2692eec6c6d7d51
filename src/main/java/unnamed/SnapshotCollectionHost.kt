/*
 * Declares a host that attaches to a ReadOnlyCollection parent and compares pairs. The nested
 * collection forwards every call to a cd3 set, reads size from set.g and iterates through dd3. It
 * also exposes add and remove methods that return the set's Boolean results.
 */
package unnamed

internal interface SnapshotCollectionHost {

  fun attach(parent: SnapshotCollectionHost.ReadOnlyCollection)

  fun matchesPair(a: Any?, b: Any?): Boolean

  public class ReadOnlyCollection
  internal constructor(@JvmField val set: cd3<Any?> = cd3()) :
    Collection<Any?> {
    override val size: Int
      get() = set.g

    fun clear() {
      set.c()
    }

    fun add(element: Any?): Boolean {
      return set.b(element)
    }

    override fun isEmpty(): Boolean {
      return set.g == 0
    }

    override fun contains(element: Any?): Boolean {
      return set.a(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
      // Every element must be found; an empty argument gives true.
      return elements.all { set.a(it) }
    }

    override fun iterator(): Iterator<Any?> {
      return dd3(set).iterator()
    }

    fun retainAll(elements: Collection<Any?>): Boolean = set.i(elements)

    fun remove(element: Any?): Boolean {
      return set.g(element)
    }

    fun removeAll(elements: Collection<Any?>): Boolean {
      return set.g(elements)
    }
  }
}
