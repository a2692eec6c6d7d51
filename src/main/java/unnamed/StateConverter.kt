package unnamed

import androidx.compose.runtime.saveable.SaverScope

/**
 * A type used to convert values between their saveable and original representation.
 */
interface StateConverter<Original: Any, Saveable : Any> {
    /**
     * Convert value to a Saveable type so it can be stored.
     */
    fun SaverScope.save(value: Original): Saveable?

    /**
     * Restore given value from its saveable presentation.
     */
    fun restore(value: Saveable): Original?
}
