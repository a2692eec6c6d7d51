package unnamed

/** The sign-in screen's state. */
data class AuthState(val isSignedIn: Boolean = false) {
    companion object {
        val DEFAULT = AuthState()
    }
}
