/*
 * Holds one mutable ArrayList of ComposeSkippable items that callers modify directly.
 */
package unnamed

import java.util.ArrayList

class ItemList {
    val items = ArrayList<ComposeSkippable>()
}
