/*
 * Maps an index to its item in the list, passing it through ItemValueMapper.instance; an index
 * outside the list throws from List.get.
 */
package unnamed

class ItemByIndexMapper(@JvmField val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        items[index].let(ItemValueMapper.instance)
}
