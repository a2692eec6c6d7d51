/*
 * A click handler whose index, fixed at construction, picks one navigation action: going back, or
 * opening a route, with Login given an extra argument for indexes 1 and 4.
 */
package unnamed

class NavigationClickAction(
    val navigator: ScreenNavigator,
    val index: Int
) : Function0<Unit> {
    override operator fun invoke() {
        // Indexes 0, 5, 8 and 10 all go back; any index outside 0 to 10, negatives included, opens
        // Colonies.
        when (index) {
            0 -> navigator.goBack()
            1 -> navigator.navigate(Route.Login.route, MultiCaseMapper(12))
            2 -> navigator.navigate(Route.Invite.route)
            3 -> navigator.navigate(Route.Salary.route)
            4 -> navigator.navigate(Route.Login.route, LambdaDispatcher(13))
            5 -> navigator.goBack()
            6 -> navigator.navigate(Route.EditProfile.route)
            7 -> navigator.navigate(Route.MyTeam.route)
            8 -> navigator.goBack()
            9 -> navigator.navigate(Route.ForgotPassword.route)
            10 -> navigator.goBack()
            else -> navigator.navigate(Route.Colonies.route)
        }
    }
}
