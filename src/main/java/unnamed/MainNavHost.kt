package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.app.beenoor.MainActivity

/** The nav host of MainScreenContent: the graph BeeNoorRoot set on [navController], above the bottom bar. */
@Composable
fun MainNavHost(
    showBottomBar: Boolean,
    route: String,
    activity: MainActivity,
    navController: NavHostController,
    innerPadding: PaddingValues,
) {
    NavHost(navController, navController.graph, Modifier.padding(innerPadding))
}
