/*
 * Wraps an AnimationSpec together with a duration value. vectorize delegates to the source spec
 * and passes the result and the duration to VectorizedWrapper. Equality and hashing use both
 * source and duration, so two wrappers are equal only when both match, whatever their type
 * parameter.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec

class VectorizingWrapper<T>(
    val source: AnimationSpec<T>,
    val duration: Long
) : AnimationSpec<T> {
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedAnimationSpec<V> =
        VectorizedWrapper(source.vectorize(converter), duration)

    override fun equals(other: Any?): Boolean {
        if (other !is VectorizingWrapper<*>) {
            return false
        }
        return other.duration == duration && other.source == source
    }

    override fun hashCode(): Int {
        return 31 * source.hashCode() + duration.hashCode()
    }
}
