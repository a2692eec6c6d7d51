/*
 * Draws the bottom navigation bar for a fixed list of five tabs, or nothing when visible is false.
 * The selected tab comes from the current back stack entry: its route string is compared exactly
 * with each tab's route. A tap navigates with popUpTo the dashboard and launchSingleTop.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Hive
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.PersonAdd
import androidx.compose.material.icons.rounded.Storefront
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

/** The bar of the top-level routes (MainScreenContent shows it only on them). */
@Composable
fun MainBottomBar(visible: Boolean, navController: NavHostController) {
    // Returning before any composable is emitted leaves the bar's slot empty, with no space kept
    // for it.
    if (!visible) return
    val colors = LocalColors.current
    // Reading the entry as state recomposes the bar after every navigation, so the highlight
    // follows the back stack.
    val entry by navController.currentBackStackEntryAsState()
    // Route strings must match exactly. On a route that is not one of the five tabs, such as Chat,
    // no item is selected.
    val current = entry?.destination?.route
    NavigationBar(containerColor = colors.surface) {
        for ((route, label, icon) in listOf(
            Triple(Route.Dashboard, "Home", Icons.Rounded.Home),
            Triple(Route.Colonies, "Colonies", Icons.Rounded.Storefront),
            Triple(Route.Invite, "Invite", Icons.Rounded.PersonAdd),
            Triple(Route.MyColonies, "My colonies", Icons.Rounded.Hive),
            Triple(Route.Profile, "Profile", Icons.Rounded.Person),
        )) {
            NavigationBarItem(
                selected = current == route.route,
                onClick = {
                    navController.navigate(route.route) {
                        // One entry per tab above the dashboard; a tab opened again loads anew, so it
                        // shows the signed-in account's current data.
                        popUpTo(Route.Dashboard.route)
                        // Tapping Home pops back to the dashboard entry already on top, and
                        // singleTop reuses it instead of pushing a second one. Tapping the tab
                        // that is already showing does not stack a duplicate either.
                        launchSingleTop = true
                    }
                },
                icon = { Icon(icon, contentDescription = null) },
                label = { Text(label) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = colors.primary,
                    selectedTextColor = colors.primary,
                    unselectedIconColor = colors.textSecondary,
                    unselectedTextColor = colors.textSecondary,
                    indicatorColor = colors.primary.copy(alpha = 0.12f),
                ),
            )
        }
    }
}
