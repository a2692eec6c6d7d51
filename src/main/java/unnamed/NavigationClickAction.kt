package unnamed

class NavigationClickAction(
    val navigator: ScreenNavigator,
    val index: Int
) : Function0<Unit> {
    override operator fun invoke() {
        // Indexes 0, 5, 8 and 10 go back. Indexes 1 and 4 both open Login with different extra
        // arguments. Any index outside 0..10 opens Colonies.
        when (index) {
            0 -> navigator.goBack()
            1 -> navigator.navigate(NavRoutes.Login.destination.route, MultiCaseMapper(12))
            2 -> navigator.navigate(NavRoutes.Invite.destination.route)
            3 -> navigator.navigate(NavRoutes.Salary.destination.route)
            4 -> navigator.navigate(NavRoutes.Login.destination.route, LambdaDispatcher(13))
            5 -> navigator.goBack()
            6 -> navigator.navigate(NavRoutes.EditProfile.destination.route)
            7 -> navigator.navigate(NavRoutes.MyTeam.destination.route)
            8 -> navigator.goBack()
            9 -> navigator.navigate(NavRoutes.ForgotPassword.destination.route)
            10 -> navigator.goBack()
            else -> navigator.navigate(NavRoutes.Colonies.destination.route)
        }
    }
}
