/*
 * Maps an action code to a navigation call. Codes 0 and 9 open the primary route, 1 opens detail
 * and 6 opens extra. Code 5 opens entry with NavLambdas(20) options, and codes 2, 3, 4, 7 and 8 go
 * back.
 */
package unnamed

/**
 * Navigation callback; [action] selects which destination to open or whether to go back.
 */
class NavigationAction(
    @JvmField val navController: AppNavController,
    @JvmField val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                val route = Screen.Primary.destination.route
                navController.navigate(route)
            }
            1 -> {
                val route = Screen.Detail.destination.route
                navController.navigate(route)
            }
            2 -> navController.goBack()
            3 -> navController.goBack()
            4 -> navController.goBack()
            5 -> {
                val route = Screen.Entry.destination.route
                val options = NavLambdas(20)
                navController.navigateWith(route, options)
            }
            6 -> {
                val route = Screen.Extra.destination.route
                navController.navigate(route)
            }
            7 -> navController.goBack()
            8 -> navController.goBack()
            9 -> {
                val route = Screen.Primary.destination.route
                navController.navigate(route)
            }
            else -> {
                val route = Screen.Fallback.destination.route
                navController.navigate(route)
            }
        }
    }
}
