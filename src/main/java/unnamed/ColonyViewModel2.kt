/*
 * Exposes two streams to the UI: a dashboard image map derived from the injected app config, and a
 * catalogue state that init, reload and purchase rewrite. The constructor starts an initial load.
 * A purchase runs only from a loaded catalogue with no purchase already flagged; it marks the
 * state as purchasing, calls the repository, reloads silently and then lays a success message or
 * error text over the freshest catalogue. Every catch rethrows coroutine cancellation so that
 * clearing the ViewModel is never shown as an error.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.DashboardImage
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ColonyViewModel @Inject constructor(
    val repository: ColonyRepository,
    inputs: ColonyInputs
) : ViewModel() {

    /**
     * WhileSubscribed with no timeout stops collecting the config as soon as the last subscriber
     * leaves, and subscribers see an empty map until the first config arrives.
     */
    val uiState: StateFlow<Map<String, DashboardImage>> = DashboardImagesFlow(inputs.appConfig)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = emptyMap()
        )

    /**
     * Idle serves as the loading state, since reload writes it before fetching.
     */
    private val mutableState = MutableStateFlow<ColonyCatalogueState?>(ColonyCatalogueState.Idle)

    val state: StateFlow<ColonyCatalogueState?> = mutableState.asStateFlow()

    init {
        viewModelScope.launch { reload() }
    }

    fun purchase(productId: String, couponCode: String? = null) {
        val current = mutableState.value
        // Ignores the call unless the catalogue has loaded and the current state is not already
        // flagged as purchasing.
        if (current !is ColonyCatalogueState.Content || current.purchasing) return

        viewModelScope.launch {
            mutableState.value = current.copy(
                purchasing = true,
                message = null,
                error = null
            )

            try {
                repository.purchase(productId, couponCode)
                reload(showLoading = false)
                // If the silent reload ended in Error, the pre-purchase snapshot is reused so the
                // success message still has a Content to sit on.
                mutableState.value = (mutableState.value as? ColonyCatalogueState.Content ?: current).copy(
                    purchasing = false,
                    message = "Colony activated. Your first profit has been credited."
                )
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                val apiException = t.toApiException()
                // Error text precedence: a non-blank API message, then the offline text for an
                // IOException, then the generic retry text.
                val message = if (apiException != null) {
                    apiException.message.takeIf(String::isNotBlank)
                        ?: "Could not activate the colony. Please try again."
                } else if (t is IOException) {
                    "No internet connection. Your account was not charged."
                } else {
                    "Could not activate the colony. Please try again."
                }
                // Reloads on failure too, so the shown catalogue matches whatever the server now
                // holds.
                reload(showLoading = false)
                mutableState.value = (mutableState.value as? ColonyCatalogueState.Content ?: current).copy(
                    purchasing = false,
                    error = message
                )
            }
        }
    }

    suspend fun reload(showLoading: Boolean = true) {
        // With showLoading false the current Content stays visible while the fetch runs, which
        // keeps the purchase flow's later copy working.
        if (showLoading) mutableState.value = ColonyCatalogueState.Idle
        try {
            val response = repository.api.getCatalogue()
            // An unsuccessful response becomes an Error with fixed text; its data is ignored.
            val newState = if (response.success) ColonyCatalogueState.Content(response.data)
                           else ColonyCatalogueState.Error("Failed to load products")

            mutableState.value = newState
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            mutableState.value = ColonyCatalogueState.Error(e.message ?: "An unknown error occurred")
        }
    }
}
