package unnamed

/**
 * A serializer for [Char] values.
 */
public object CharSerializer : ValueSerializer<Char> {
    override val descriptor: TypeDescriptor = PrimitiveTypeDescriptor("kotlin.Char", PrimitiveTypeKind.CharKind)

    /**
     * Writes the value as one primitive char, which deserialize reads back.
     */
    override fun serialize(encoder: ValueEncoder, value: Char) { encoder.encodeChar(value) }

    override fun deserialize(decoder: ValueDecoder): Char { return decoder.decodeChar() }
}
