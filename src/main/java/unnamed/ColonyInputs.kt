package unnamed

import com.app.beenoor.data.network.models.AppConfigData
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app configuration from the server. The last config received is
 * kept as JSON (app_config in LocalStorage's general store), so screens have it before the
 * first refresh.
 */
class ColonyInputs(
    private val api: WalletApi,
    private val store: LocalStorage,
    moshi: Moshi,
) {
    private val adapter = moshi.adapter(AppConfigData::class.java)

    private val _appConfig = MutableStateFlow(
        store.getGeneralPreferences().getString("app_config", null)
            ?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
    )
    val appConfig: StateFlow<AppConfigData?> = _appConfig.asStateFlow()

    /** Fetches the config; a failed fetch keeps what is held. */
    suspend fun refresh() {
        runCancellable { api.getAppConfig() }.getOrNull()?.takeIf { it.success }?.let { response ->
            _appConfig.value = response.data
            store.getGeneralPreferences().edit().putString("app_config", adapter.toJson(response.data)).apply()
        }
    }
}
