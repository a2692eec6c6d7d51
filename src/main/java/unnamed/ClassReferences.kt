package unnamed

import kotlin.reflect.KClass

/** The Java class that represents Kotlin class [this] at runtime. */
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    // A KClass that is not an ib0 throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    return (this as ib0).b() as Class<T>
}

/** The Java class of [this], with primitive classes replaced by their wrapper classes. */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.toJavaObjectType(): Class<T> {
    val jClass = (this as ib0).b() as Class<T>
    if (jClass.isPrimitive) {
        // All nine primitive classes are covered, void included; for example, int becomes
        // java.lang.Integer.
        when (jClass.name) {
            "double" -> return java.lang.Double::class.java as Class<T>
            "int" -> return java.lang.Integer::class.java as Class<T>
            "byte" -> return java.lang.Byte::class.java as Class<T>
            "char" -> return java.lang.Character::class.java as Class<T>
            "long" -> return java.lang.Long::class.java as Class<T>
            "void" -> return java.lang.Void::class.java as Class<T>
            "boolean" -> return java.lang.Boolean::class.java as Class<T>
            "float" -> return java.lang.Float::class.java as Class<T>
            "short" -> return java.lang.Short::class.java as Class<T>
        }
    }
    // Reference and array classes are returned unchanged.
    return jClass
}

/** Whether the elements of [this] array are of type [T]. */
inline fun <reified T : Any> Array<*>.isArrayOf(): Boolean =
    T::class.java.isAssignableFrom(this.javaClass.componentType)
