package com.app.beenoor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.createGraph
import unnamed.AppThemeContent
import unnamed.BrandSplash
import unnamed.MainScreenContent
import unnamed.NavGraphBuilderLambda
import unnamed.Route

/**
 * The app's root: the theme from the remote config in the chosen mode, MainScreenContent (the screens of
 * the nav graph, or the blocked-device or startup error screen), the consent step until it is accepted,
 * and the splash over it all until [contentReady].
 */
@Composable
fun BeeNoorRoot(navController: NavHostController, contentReady: Boolean) {
    val activity = LocalContext.current as MainActivity
    val viewModel = activity.viewModel
    val config = viewModel.appConfig.collectAsState()
    val mode = viewModel.settings.mode.collectAsState()
    val deviceBlock = viewModel.deviceBlock.collectAsState()
    val startupError = viewModel.startupError.collectAsState()
    val consent = viewModel.consentState.collectAsState()
    remember(navController) {
        // The graph is set in the first composition, before MainActivity's effects navigate to a
        // link, although the nav host itself is first shown a frame later.
        navController.setViewModelStore(activity.viewModelStore)
        val signedIn = activity.authRepository.store.preferences().getString("auth_token", null) != null
        navController.graph = navController.createGraph(if (signedIn) Route.Dashboard.route else Route.Login.route) {
            NavGraphBuilderLambda(navController, 0).invoke(this)
        }
    }
    val entry by navController.currentBackStackEntryAsState()
    LaunchedEffect(consent.value, block = MainActivity.ConsentAcceptedAction(navController, activity, consent, null))

    AppThemeContent(config.value?.theme, mode.value) {
        Box(Modifier.fillMaxSize()) {
            MainScreenContent(activity, entry?.destination?.route.orEmpty(), deviceBlock, config, startupError, navController)()
            if (!consent.value) {
                AlertDialog(
                    onDismissRequest = {},
                    confirmButton = { TextButton(onClick = viewModel::acceptConsent) { Text("Accept") } },
                    title = { Text("Before you continue") },
                    text = {
                        Text(
                            "BeeNoor keeps your sign-in on this phone and sends an ID of this device with it, " +
                                "so your account can tell its devices apart.",
                        )
                    },
                    properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
                )
            }
            if (!contentReady) BrandSplash(0, currentComposer, Modifier)
        }
    }
}
