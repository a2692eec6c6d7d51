package unnamed

/** Built by the container for the profile screen; no screen reads a member of it. */
class SettingsRepository(private val store: LocalStorage)
