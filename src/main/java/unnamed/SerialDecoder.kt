/*
 * Declares a decoder contract for reading a descriptor, nullable and non-null values, and a serial
 * name. Static helpers map element decoding with default arguments onto the plain value reads.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as DescriptorSource
import kotlinx.serialization.descriptors.SerialDescriptor as ElementDescriptor

public interface SerialDecoder {
    public fun getDescriptor(): DescriptorSource
    public fun decodeNullableValue(): Any?
    public fun decodeSerializableValue(): Any
    public fun getSerialName(): String

    /** Entry points used for calls that rely on default arguments. */
    public object SerialDecoderDefaults {
        @JvmStatic
        public fun `decodeNullableSerializableElement$default`(
            decoder: SerialDecoder,
            descriptor: ElementDescriptor,
            index: Int,
            strategy: DecodingStrategy,
            previousValue: Any?,
            mask: Int,
            marker: Any?
        ): Any? {
            // A null marker marks a normal default-argument call. Descriptor, index, strategy,
            // previousValue and mask are ignored, and the nullable read is returned directly.
            if (marker == null) {
                return decoder.decodeNullableValue()
            }
            // Any non-null marker is rejected with this exception, so the trailing return never
            // runs.
            throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeNullableSerializableElement")
            return null
        }

        @JvmStatic
        public fun `decodeSerializableElement$default`(
            decoder: SerialDecoder,
            descriptor: ElementDescriptor,
            index: Int,
            strategy: DecodingStrategy,
            previousValue: Any?,
            mask: Int,
            marker: Any?
        ): Any? {
            // Works the same way as the nullable helper but delegates to decodeSerializableValue.
            if (marker == null) {
                return decoder.decodeSerializableValue()
            }
            throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeSerializableElement")
            return null
        }
    }
}
