/*
 * Wraps a KType and delegates every member to it, but narrows equality: two wrappers are equal
 * only when their delegates are equal and both classifiers are KClass values with the same Java
 * class.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

class KTypeWrapper(val delegate: KType) : KType by delegate {
    public override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (delegate != (other as? KTypeWrapper)?.delegate) return false

        val kClass1 = delegate.classifier
        if (kClass1 is KClass<*>) {
            val kClass2 = (other as? KType)?.classifier
            return if (kClass2 != null && kClass2 is KClass<*>) kClass1.java == kClass2.java
            else false
        }
        // A classifier that is null or not a KClass makes equals false, even against the same
        // wrapper.
        return false
    }

    public override fun toString(): String {
        return "KTypeWrapper: $delegate"
    }
    public override fun hashCode(): Int = delegate.hashCode()
}
