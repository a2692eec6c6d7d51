/*
 * Writes bytes of from, most significant first, as two table bytes each, starting at index. For
 * example, upper 0 and lower 8 cover all eight bytes and write sixteen.
 */
@file:JvmName("TableEncoder")

package unnamed

fun encodeLong(from: Long, target: ByteArray, index: Int, upperSignificantDigits: Int, lowerSignificantDigits: Int) {
    val table = s82.a_4
    var tableIndex = index
    for (tablePosition in 7 - upperSignificantDigits downTo 8 - lowerSignificantDigits) {
        val numericValue = (from shr (tablePosition shl 3) and 0xffL).toInt()
        val encoded = table[numericValue]

        target[tableIndex++] = (encoded shr 8).toByte()
        target[tableIndex++] = encoded.toByte()
    }
}
