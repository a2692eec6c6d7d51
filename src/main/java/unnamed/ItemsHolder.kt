/*
 * Wraps a list of ItemGroup.Item entries in one holder object.
 */
package unnamed

class ItemsHolder(val items: List<ItemGroup.Item>)
