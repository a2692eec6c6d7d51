/*
 * Holds a value computed on first read: the first access to value runs initializer, stores the
 * result in _value and drops the initializer, so later reads return the stored result; initializer
 * must be set before then or !! throws.
 */
package unnamed

import java.io.Serializable

@Suppress("UNCHECKED_CAST")
class LazyValue<T> : Lazy<T>, Serializable {
    @JvmField
    var initializer: (() -> T)? = null
    @JvmField
    var _value: Any? = LazyMarkers.UNINITIALIZED

    override val value: T
        get() {
            if (_value === LazyMarkers.UNINITIALIZED) {
                _value = initializer!!()
                initializer = null
            }
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== LazyMarkers.UNINITIALIZED

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
