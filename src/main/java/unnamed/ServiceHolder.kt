/*
 * Process-wide mutable slot for one SharedObject; it stays null until something assigns it.
 */
package unnamed

object ServiceHolder {
    @JvmField
    var sharedInstance: SharedObject? = null
}
