/*
 * Returns a lambda that builds count object-kind serial descriptors. Each is named serialName, a
 * dot, then the matching log.elementNames entry, and every call builds a fresh array.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("FunctionName")
internal fun SerialDescriptorArrayFactory(
    count: Int,
    serialName: String,
    log: VersionInfo
) = {
    Array(count) { index ->
        buildSerialDescriptor(serialName + "." + log.elementNames[index], StructureKind.OBJECT)
    }
}
