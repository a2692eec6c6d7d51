/*
 * Implements EventCallback with no members and adds no behaviour of its own.
 */
package unnamed

class MarkerImpl : EventCallback {
}
