/*
 * Gives the MessageItem at a position through the index operator, as provider[i].
 */
package unnamed

interface ItemProvider {
  open operator fun get(index: Int): MessageItem
}
