package unnamed

/** Which colour set the app shows: the phone's setting, or light or dark chosen by the user. */
enum class ThemeMode { SYSTEM, LIGHT, DARK }
