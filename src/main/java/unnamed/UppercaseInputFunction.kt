/*
 * Input handler for the promo code field that stores the upper-cased text and drops any result
 * held by a loaded state.
 */
package unnamed

import java.util.Locale

class UppercaseInputFunction(
    private val receiver: PromoCodeViewModel
) : Function1<String, Unit> {
    override fun invoke(newInput: String) {
        // Locale.ROOT gives the same result whatever the device language.
        val upper = newInput.uppercase(Locale.ROOT)
        receiver.mutableInput.value = upper
        // Editing the input clears the previous result
        when (val s = receiver.mutableState.value) {
            is PromoUiState.Loaded -> {
                if (s.result != null) {
                    receiver.mutableState.value =
                        s.copy(result = null)
                }
            }

            else -> {}
        }
    }
}
