/*
 * Runs one navigation step chosen by mode. Each handled mode opens a fixed route, some with preset
 * nav options, and any other mode goes back, including 0, 1 and 3.
 */
package unnamed

class NavigationAction(
    val navigator: Navigate,
    val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            2 -> {
                NavActions.navigate(
                    navigator,
                    Route.Notifications.route
                )
            }
            // Modes 4 and 8 both reach the deposit history route, but only mode 4 passes
            // NavOptionsActions(15).
            4 -> {
                navigator.navigate(
                    Route.DepositHistory.route,
                    NavOptionsActions(15)
                )
            }
            5 -> {
                navigator.navigate(
                    Route.Login.route,
                    NavOptionsPresets(12)
                )
            }
            6 -> {
                NavActions.navigate(
                    navigator,
                    Route.Chat.route
                )
            }
            7 -> {
                NavActions.navigate(
                    navigator,
                    Route.SwitchAccounts.route
                )
            }
            8 -> {
                NavActions.navigate(navigator, Route.DepositHistory.route)
            }
            9 -> {
                navigator.navigate(
                    Route.Dashboard.route,
                    NavOptionsActions(16)
                )
            }
            10 -> {
                NavActions.navigate(
                    navigator,
                    Route.Colonies.route
                )
            }
            else -> {
                // Going back is the default, so an unexpected mode value navigates back rather
                // than failing.
                navigator.navigateBack()
            }
        }
    }

}
