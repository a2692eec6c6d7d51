/*
 * Declares a lookup that returns the serializer of type T for a given class.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer as TypeSerializer

internal interface SerializerLookup<T> {
    fun serializerFor(kClass: KClass<Any>): TypeSerializer<T>
}
