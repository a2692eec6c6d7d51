/*
 * Starts signed out, idle and with no error; DEFAULT holds that value.
 */
package unnamed

/** The sign-in screen's state. */
data class AuthState(
    val isSignedIn: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
) {
    companion object {
        val DEFAULT = AuthState()
    }
}
