package unnamed

/**
 * Gathers the menu components registered by the nodes reached from this one and returns those that
 * pass every registered filter. Separators at the start, repeated separators and a trailing
 * separator are dropped.
 */
public fun u71.filterItems(): PlaceholderLayout {
    val filteredItems = FilterSet()
    val filter = filteredItems::addFilter
    val collectItems = BuilderCallback(filteredItems, 24)
    traverseNodes(this, MenuTraverseKey, NodeVisitor(15, collectItems, filter))

    val result = MutableVector<MenuComponent>()
    var atStart = true
    var previous: MenuComponent? = null
    // previous moves only when a component is kept, so in separator, rejected item, separator, the
    // second separator is dropped.
    filteredItems.items.forEach { component ->
        if (!atStart || component !== MenuSeparator) {
            val repeatedSeparator = component === MenuSeparator && previous === MenuSeparator
            val kept = !repeatedSeparator &&
                (component === MenuSeparator || !filteredItems.filters.any { check -> !check(component) })
            if (kept) {
                result.add(component)
                previous = component
            }
            atStart = false
        }
    }
    // Repeated separators were already dropped, so at most one trailing separator remains and one
    // removal is enough.
    if (result.lastOrNull() === MenuSeparator) {
        result.removeAt(result.size - 1)
    }
    return PlaceholderLayout(result.asMutableList())
}
