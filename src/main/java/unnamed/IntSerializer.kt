/*
 * Encodes and decodes Int values by handing them straight to the encoder's encodeInt and the
 * decoder's decodeInt, with no range check or conversion.
 */
package unnamed

import kotlinx.serialization.KSerializer as ValueSerializer
import kotlinx.serialization.descriptors.PrimitiveKind as PrimitiveTypeKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor as PrimitiveTypeDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import kotlinx.serialization.encoding.Decoder as ValueDecoder
import kotlinx.serialization.encoding.Encoder as ValueEncoder

/**
 * Serializer for [Int] values, described as the primitive type "kotlin.Int".
 */
object IntSerializer : ValueSerializer<Int> {
    /**
     * PrimitiveKind.INT tells formats to treat the value as a single integer rather than a
     * structure.
     */
    override val descriptor: TypeDescriptor = PrimitiveTypeDescriptor("kotlin.Int", PrimitiveTypeKind.INT)
    override fun serialize(encoder: ValueEncoder, value: Int) {
        encoder.encodeInt(value)
    }

    override fun deserialize(decoder: ValueDecoder): Int {
        return decoder.decodeInt()
    }
}
