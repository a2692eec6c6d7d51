/*
 * Builds layout modifiers by appending a weight element or an alpha element after checking that
 * the argument is in range.
 */
package unnamed

object WeightModifiers : ButtonHost, FractionHost {

    override fun weight(modifier: Modifier2, weight: Float, fill: Boolean): Modifier2 {
        // The negated test also rejects NaN, and an infinite weight is clamped to Float.MAX_VALUE
        // below.
        if (!(weight > 0.0)) {
            throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        return modifier.then(WeightElement(
            weight = weight.coerceAtMost(Float.MAX_VALUE),
            fill = fill
        ))
    }

    override fun fraction(modifier: Modifier2, fraction: Float): Modifier2 {
        // NaN fails both checks, so 1.5 and NaN throw while 0 and 1 pass.
        if (!(fraction >= 0.0f) || !(fraction <= 1.0f)) {
            throwIllegalArgumentException("invalid fraction $fraction; must be >= 0 and <= 1.0")
        }
        return modifier.then(AlphaElement(alpha = fraction))
    }
}
