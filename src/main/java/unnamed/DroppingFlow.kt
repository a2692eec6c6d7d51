/*
 * Sequence type that adds a drop operation taking an element count.
 */
package unnamed

interface DroppingFlow<T>: Sequence<T>{
    fun drop(count: Int): Sequence<T>
}
