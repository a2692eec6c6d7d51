package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.PromoRedeemRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Backs the Promo codes screen.
 */
@HiltViewModel
class PromoCodeViewModel @Inject constructor(
    val repository: PromoApi,
    val historyLoader: HistoryLoader,
) : ViewModel() {

    internal val _state = MutableStateFlow<PromoUiState>(PromoUiState.Loading)
    val state: StateFlow<PromoUiState> = _state.asStateFlow()

    /** The code text box content. */
    private val _input = MutableStateFlow("")
    val input: StateFlow<String> = _input.asStateFlow()

    internal val mutableState get() = _state
    internal val mutableInput get() = _input

    /**
     * Initial load, the same as load(): success with data moves Loading to Loaded; a response
     * without success or data, or a failure, moves it to Failed with a readable message.
     */
    init {
        load()
    }

    /** Loads today's panel again, showing the loader meanwhile. */
    fun load() {
        viewModelScope.launch { PromoCodeLoadLambda(this@PromoCodeViewModel)(this) }
    }

    fun redeem() {
        // Redeeming does nothing until the promo panel has loaded.
        val loaded = _state.value as? PromoUiState.Loaded ?: return
        val trimmed = _input.value.trim()
        if (trimmed.isEmpty()) {
            _state.value = loaded.copy(
                error = "Enter the code your leader shared.",
            )
            return
        }
        // The empty check runs first, so the hint appears even while a redeem is running; repeat
        // taps during a redeem are ignored.
        if (loaded.isRedeeming) return

        _state.value = loaded.copy(isRedeeming = true, error = null, info = null)
        viewModelScope.launch {
            // The code is trimmed and uppercased before sending, so " abc " is sent as "ABC".
            runCancellable { repository.redeemPromo(PromoRedeemRequest(code = trimmed.uppercase())) }
                .onSuccess { envelope ->
                    val current = _state.value as? PromoUiState.Loaded ?: return@onSuccess
                    val reward = envelope.data
                    // A response without success or without data counts as a rejection and shows
                    // the server message or a fallback.
                    if (envelope.success && reward != null) {
                        _input.value = ""
                        _state.value = current.copy(
                            isRedeeming = false,
                            result = reward,
                        )
                        // Re-pull today's promo panel after a successful redeem.
                        refreshQuietly()
                    } else {
                        _state.value = current.copy(
                            isRedeeming = false,
                            error = envelope.message ?: "That code could not be used.",
                        )
                    }
                }
                .onFailure { error ->
                    val current = _state.value as? PromoUiState.Loaded ?: return@onFailure
                    val message = readableMessage(error)
                    // Errors whose code starts with `PROMO_` become the form error;
                    // any other failure is shown as info instead.
                    val serverRejection =
                        error.toApiException()?.code?.startsWith("PROMO_") == true
                    // Exactly one of error and info receives the message; the other is cleared.
                    _state.value = current.copy(
                        isRedeeming = false,
                        error = message.takeIf { serverRejection },
                        info = message.takeIf { !serverRejection },
                    )
                }
        }
    }

    /**
     * Unlike init, failures are ignored, Loading or Failed state is left alone, and a null payload
     * keeps the current panel.
     */
    fun refreshQuietly() {
        viewModelScope.launch {
            runCancellable { repository.promoToday() }
                .onSuccess { envelope ->
                    val current = _state.value as? PromoUiState.Loaded ?: return@onSuccess
                    envelope.data?.let { _state.value = current.copy(today = it) }
                    loadHistory()
                }
        }
    }

    /** The account's own redemptions (HistoryLoader) into the loaded panel; a failure keeps the list shown. */
    internal fun loadHistory() {
        viewModelScope.launch {
            runCancellable { historyLoader.getHistory() }
                .onSuccess { envelope ->
                    val current = _state.value as? PromoUiState.Loaded ?: return@onSuccess
                    _state.value = current.copy(history = envelope.data)
                }
        }
    }
}
