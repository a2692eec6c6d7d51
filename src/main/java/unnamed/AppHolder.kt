/*
 * Holds one process-wide, nullable PathNode reference, exposed to Java as a plain static field.
 */
package unnamed

object AppHolder {
    @JvmField
    var storeRef: PathNode? = null
}
