package unnamed

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign
import androidx.compose.ui.unit.fontscaling.FontScaleConverter as FontScaleConversion

/**
 * A class that manages non-linear conversion from [sp] to [dp] units.
 */
class FontScaleConverter(
    /**
     * The [sp] values in increasing order where
     * `mToDpValues[i]` [dp] = `mFromSpValues[i]` [sp].
     */
    val mFromSpValues: FloatArray,
    /**
     * The [dp] values in increasing order where
     * `mToDpValues[i]` [dp] = `mFromSpValues[i]` [sp].
     */
    val mToDpValues: FloatArray
) : FontScaleConversion {

    /**
     * Both arrays must have the same non-empty length, so the first and last entries always exist
     * during lookup; binarySearch also needs the keys in ascending order.
     */
    init {
        if (mFromSpValues.size != mToDpValues.size || mFromSpValues.isEmpty()) {
            throwIllegalArgument("Array lengths must match and be nonzero")
        }
    }

    override fun convertSpToDp(sp: Float): Float =
        lookupAndInterpolate(sp, mFromSpValues, mToDpValues)

    override fun convertDpToSp(dp: Float): Float =
        lookupAndInterpolate(dp, mToDpValues, mFromSpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        return Arrays.equals(mFromSpValues, other.mFromSpValues) &&
                Arrays.equals(mToDpValues, other.mToDpValues)
    }

    override fun hashCode(): Int = Arrays.hashCode(mFromSpValues) * 31 +
            Arrays.hashCode(mToDpValues)

    override fun toString(): String = "FontScaleConverter{" +
            "fromSpValues=${mFromSpValues.contentToString()}" +
            ", toDpValues=${mToDpValues.contentToString()}" +
            "}"

    companion object {

        /**
         * Look up two values in a sorted array, and linearly interpolate between them.
         *
         * Negative values are looked up by their absolute value and the result is negated.
         */
        private fun lookupAndInterpolate(
            lookupValue: Float,
            keys: FloatArray,
            values: FloatArray
        ): Float {
            val absLookup = abs(lookupValue)
            val negYIfLookupIsNeg = sign(lookupValue)
            // A negative result encodes the insertion point as -index - 1; with keys [10, 20],
            // looking up 15 returns -2.
            val index = Arrays.binarySearch(keys, absLookup)
            return when {
                index >= 0 -> {
                    values[index] * negYIfLookupIsNeg      // found a match
                }
                -index - 2 >= keys.size - 1 -> { // beyond the last key: extrapolate linearly
                    val high = keys[keys.size - 1]
                    val result = values[keys.size - 1]
                    when (high) {
                        0f -> 0f // avoid dividing by zero
                        else -> (result / high) * lookupValue
                    }
                }
                -index - 1 == 0 -> {           // before the first key: interpolate from zero
                    val high = keys[0]
                    val result = values[0]
                    // With first key 10 and value 15, looking up 5 gives 15 * 0.5 = 7.5.
                    val ratio = if (high == 0f) 0f else absLookup / high
                    result * ratio.coerceIn(0f, 1f) * negYIfLookupIsNeg
                }
                else -> {
                    val xIndex = -index - 1
                    val keysIndex = xIndex - 1
                    var low = keys[keysIndex]
                    var result = values[keysIndex]
                    val high = keys[xIndex]
                    var high2 = values[xIndex]
                    val p = absLookup - low
                    val hMinusL = high - low
                    // low is reused as the fraction between neighbours: 15 between 10 and 20 gives
                    // 0.5, so 15 + (30 - 15) * 0.5 = 22.5.
                    low = (if (low == high) 0f else p / hMinusL).coerceIn(0f, 1f)
                    result += (high2 - result) * low

                    result * negYIfLookupIsNeg
                }
            }
        }
    }
}
