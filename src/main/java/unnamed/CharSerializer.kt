/*
 * Serializes Kotlin Char values for kotlinx.serialization formats by passing each value straight
 * to the encoder's or decoder's native char call.
 */
package unnamed

import kotlinx.serialization.KSerializer as ValueSerializer
import kotlinx.serialization.descriptors.PrimitiveKind as PrimitiveTypeKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor as PrimitiveTypeDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import kotlinx.serialization.encoding.Decoder as ValueDecoder
import kotlinx.serialization.encoding.Encoder as ValueEncoder

/**
 * A serializer for [Char] values.
 */
public object CharSerializer : ValueSerializer<Char> {
    /**
     * The serial name and CHAR kind describe a single primitive, so formats need no nested
     * structure for it.
     */
    override val descriptor: TypeDescriptor = PrimitiveTypeDescriptor("kotlin.Char", PrimitiveTypeKind.CHAR)

    override fun serialize(encoder: ValueEncoder, value: Char) { encoder.encodeChar(value) }

    override fun deserialize(decoder: ValueDecoder): Char { return decoder.decodeChar() }
}
