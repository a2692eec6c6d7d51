/*
 * Reaches Throwable's suppressed-exception methods by reflection, looking them up once when
 * SuppressionMethods initializes. If a method is not found, its field stays null, so adding does
 * nothing and reading returns an empty list. Because the methods are open, subclasses can replace
 * either path.
 */
package unnamed

import java.lang.reflect.Method

open class ThrowableSuppressionReflector {

    open fun addSuppressedTo(throwable: Throwable, exception: Throwable) {
        SuppressionMethods.addSuppressedMethod?.invoke(throwable, exception)
    }

    open fun getSuppressedFrom(throwable: Throwable): List<Throwable> {
        return (SuppressionMethods.getSuppressedMethod?.invoke(throwable) as Array<Throwable>?)
            ?.asList()
            ?: emptyList()
    }

    object SuppressionMethods {

        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.find {
                it.name == "addSuppressed" &&
                        it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = methods.find { it.name == "getSuppressed" }
        }
    }
}
