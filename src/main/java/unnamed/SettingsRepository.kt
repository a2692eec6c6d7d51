package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The settings of this device: the theme mode the user chose (theme_mode in LocalStorage's general
 * store), which the root's theme follows; SYSTEM until one is chosen.
 */
class SettingsRepository(private val store: LocalStorage) {
    private val _mode = MutableStateFlow(
        ThemeMode.entries.find { it.name == store.getGeneralPreferences().getString("theme_mode", null) } ?: ThemeMode.SYSTEM
    )
    val mode: StateFlow<ThemeMode> = _mode.asStateFlow()

    fun setMode(mode: ThemeMode) {
        store.getGeneralPreferences().edit().putString("theme_mode", mode.name).apply()
        _mode.value = mode
    }
}
