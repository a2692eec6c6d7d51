/*
 * Pop-up builder that leaves every option unchanged, used as a default.
 */
package unnamed

import androidx.navigation.PopUpToBuilder as PopUpOptions

object NoOpBuilderAction : Function1<PopUpOptions, Unit> {
    override fun invoke(options: PopUpOptions) {
        return
    }
}
