package unnamed

import kotlin.reflect.KClass

internal interface SerializerLookup<T> {
    /**
     * Returns the serializer to use for values of the given class.
     */
    fun serializerFor(kClass: KClass<Any>): TypeSerializer<T>
}
