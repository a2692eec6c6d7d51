package unnamed

/**
 * Serializer for [Int] values, described as the primitive type "kotlin.Int".
 */
object IntSerializer : ValueSerializer<Int> {
    override val descriptor: TypeDescriptor = PrimitiveTypeDescriptor("kotlin.Int", PrimitiveTypeKind.IntKind)
    /**
     * The value is written with writeInt, so deserialize must read it back with readInt.
     */
    override fun serialize(encoder: ValueEncoder, value: Int) {
        encoder.writeInt(value)
    }

    override fun deserialize(decoder: ValueDecoder): Int {
        return decoder.readInt()
    }
}
