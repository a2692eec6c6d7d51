package unnamed

import kotlin.reflect.KClass
import kotlin.jvm.internal.ClassBasedDeclarationContainer

/** The Java class that represents Kotlin class [this] at runtime. */
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    // A KClass that is not an ib0 throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    return (this as ClassBasedDeclarationContainer).jClass as Class<T>
}

/** The Java class of [this], with primitive classes replaced by their wrapper classes. */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.toJavaObjectType(): Class<T> {
    val jClass = (this as ClassBasedDeclarationContainer).jClass as Class<T>
    if (jClass.isPrimitive) {
        // All nine primitive classes are covered, void included; for example, int becomes
        // java.lang.Integer.
        when (jClass.name) {
            "double" -> return Double::class.javaObjectType as Class<T>
            "int" -> return Int::class.javaObjectType as Class<T>
            "byte" -> return Byte::class.javaObjectType as Class<T>
            "char" -> return Char::class.javaObjectType as Class<T>
            "long" -> return Long::class.javaObjectType as Class<T>
            "void" -> return Void::class.java as Class<T>
            "boolean" -> return Boolean::class.javaObjectType as Class<T>
            "float" -> return Float::class.javaObjectType as Class<T>
            "short" -> return Short::class.javaObjectType as Class<T>
        }
    }
    // Reference and array classes are returned unchanged.
    return jClass
}

/** Whether the elements of [this] array are of type [T]. */
inline fun <reified T : Any> Array<*>.isArrayOf(): Boolean =
    T::class.java.isAssignableFrom(this.javaClass.componentType)
