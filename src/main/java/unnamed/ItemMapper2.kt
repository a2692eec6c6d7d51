/*
 * Maps an index to an ItemContent instance built from the list element at that index.
 */
package unnamed

class ItemMapper2 : Function1<Int, Any?> {
    val items: List<Any?>

    constructor(items: List<Any?>) {
        this.items = items
    }

    override fun invoke(it: Int): Any? {
        return ItemContent.instance(items.get(it))
    }
}
