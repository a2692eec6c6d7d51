/*
 * Models the catalogue screen's states: idle, a failure message, or loaded data with purchase
 * progress and an optional message or error.
 */
package unnamed

import com.app.beenoor.data.network.models.ColonyCatalogueData

sealed class ColonyCatalogueState {
    object Idle : ColonyCatalogueState()
    data class Content(
        val data: ColonyCatalogueData,
        val purchasing: Boolean = false,
        val message: String? = null,
        val error: String? = null,
    ) : ColonyCatalogueState()
    data class Error(val message: String) : ColonyCatalogueState()
}
