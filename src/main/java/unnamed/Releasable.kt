/*
 * A contract for objects that free their resources through release().
 */
package unnamed

interface Releasable {
    fun release()
}
