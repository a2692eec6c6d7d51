/*
 * Picks the app's top-level screen. A splash is shown on the first composition. After that, a
 * device-blocked screen appears if d1 holds a value, else an error screen if d3 holds a pair, else
 * a Scaffold with the bottom bar and navigation host. The State holders are read during
 * composition, so a change in any of them recomposes and can switch screens.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.app.beenoor.MainActivity
import com.app.beenoor.data.network.models.AppConfigData

class MainScreenContent(
    activity: MainActivity,
    label: String,
    d1: State<DeviceBlock?>,
    d2: State<AppConfigData?>,
    d3: State<ColonyPair?>,
    kDerivedState: NavHostController
) {
    val d1: State<DeviceBlock?>
    val d2: State<AppConfigData?>
    val d3: State<ColonyPair?>
    val kDerivedState: NavHostController
    val activity: MainActivity
    val label: String

    init {
        this.activity = activity
        this.d1 = d1
        this.d2 = d2
        this.d3 = d3
        this.kDerivedState = kDerivedState
        this.label = label
    }

    @Composable
    operator fun invoke() {
        // s starts false and is remembered, so the splash is drawn on the first frame; the effect
        // keyed on Unit runs once after that composition, flips s to true and is not relaunched on
        // recomposition.
        val s = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            s.value = true
        }
        if (!s.value) {
            BrandSplash(0, currentComposer, Modifier)
        } else {

            val cfg2 = d1.value
            if (cfg2 != null) {
                val cfg = d2.value
                // Falls back to an empty button list when d2's value, its community or its buttons
                // is null.
                DeviceBlockedScreen(
                    cfg2, cfg?.community?.buttons ?: emptyList()
                )
            } else {

                val error = d3.value
                if (error != null) {
                    ErrorContent(
                        error.first,
                        error.second,
                        hiltViewModel<StartupViewModel>(),
                        currentComposer,
                        0,
                    )
                } else {
                    // The bottom bar is only shown on the top-level routes
                    val number = label in listOf(
                        Route.Dashboard.route,
                        Route.Colonies.route,
                        Route.Invite.route,
                        Route.MyColonies.route,
                        Route.Profile.route
                    )

                    // Zero content insets keep the Scaffold from adding system bar insets to
                    // innerPadding, so it carries only the bars' own space.
                    Scaffold(
                        topBar = {},
                        bottomBar = {
                            MainBottomBar(number, kDerivedState)
                        },
                        contentWindowInsets = WindowInsets(0, 0, 0, 0)
                    ) { innerPadding ->
                        MainNavHost(number, label, activity, kDerivedState, innerPadding)
                    }
                }
            }
        }
    }
}
