/*
 * Reads the list element at the given index, then returns null for every index.
 */
package unnamed

class ListIndexCallback(private val list: List<*>) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		list[index]
		return null
	}
}
