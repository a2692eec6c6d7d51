/*
 * MainActivity shows the Compose root and turns incoming push payloads and links into navigation
 * or external launches. handleIntent reads a link from the launch or new intent, drops any scheme
 * not in SchemeRegistry, and stores it in one of two observable holders. Effects inside setContent
 * take each stored value, reset it to null, and then either navigate to a listed route or open the
 * link in another app. At creation the activity also asks for notification permission, syncs the
 * push token when an auth token is stored, and draws edge-to-edge. A session-expired flag from
 * MainViewModel sends the user back to login.
 */
package com.app.beenoor

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.app.beenoor.push.BeeNoorMessagingService
import com.app.beenoor.push.PushTokenRegistrar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AuthRepository
import unnamed.Hilt_MainActivity
import unnamed.MainViewModel
import unnamed.Route
import unnamed.SchemeRegistry
import unnamed.SessionStore
import unnamed.StartupViewModel
import unnamed.runCancellable

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Hilt fills these fields during super.onCreate, so onCreate must not read them before that
     * call.
     */
    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var sessionStore: SessionStore
    @Inject lateinit var pushTokenRegistrar: PushTokenRegistrar

    // Route name from an internal link, waiting to be navigated to.
    internal val pendingDeepLinkHost = mutableStateOf<String?>(null)
    // Link waiting to be opened in an external app.
    internal val pendingExternalUri = mutableStateOf<Uri?>(null)

    val viewModel: MainViewModel by viewModels()

    /**
     * Launchers must be registered before the activity starts, which is why this is a property
     * initializer. The grant result is ignored.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate runs.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        BeeNoorMessagingService.ensureChannel(this)

        // Android 13+ requires runtime permission to post notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // Route a push payload or link carried by the launch intent.
        handleIntent(intent)

        // Ensure the device token is registered for signed-in sessions.
        lifecycleScope.launch {
            // The code treats a stored "auth_token" string as a signed-in session. If it is null,
            // the token sync is skipped.
            if (authRepository.store.preferences().getString("auth_token", null) != null) {
                runCancellable { pushTokenRegistrar.syncIfNeeded() }
            }
        }

        // Edge-to-edge: the app draws behind the status + navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Light icons on the system bars.
        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = false
        setContent {
            val navController = rememberNavController()
            val sessionExpired by viewModel.sessionExpired.collectAsState()
            // This effect restarts whenever the flag changes. Setting the flag back to false after
            // navigating lets a later expiry fire again, and popUpTo(0) empties the back stack so
            // Back cannot reach the screens the user was on.
            LaunchedEffect(sessionExpired) {
                if (sessionExpired) {
                    navController.navigate(Route.Login.route) { popUpTo(0) }
                    viewModel.sessionExpired.value = false
                    viewModel.repository.session.reset()
                }
            }

            // Starts false and becomes true 700 ms after the first composition. BeeNoorRoot
            // receives it as a readiness signal.
            var contentReady by remember { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                delay(700L)
                contentReady = true
            }

            val startupViewModel: StartupViewModel = hiltViewModel()

            // Reading .value during composition subscribes to the holder, so a host set by
            // handleIntent recomposes and restarts the keyed effect. Clearing the holder back to
            // null means the same host sent twice still counts as a change.
            val deepLinkHost = pendingDeepLinkHost.value
            LaunchedEffect(deepLinkHost) {
                if (deepLinkHost != null) {
                    pendingDeepLinkHost.value = null
                    // Only known routes are navigated to.
                    if (deepLinkHost in routeNames) {
                        // navigate throws if the route is not in the graph. runCatching turns that
                        // into a silent no-op.
                        runCatching { navController.navigate(deepLinkHost) }
                    }
                }
            }

            val externalUri = pendingExternalUri.value
            LaunchedEffect(externalUri) {
                if (externalUri != null) {
                    pendingExternalUri.value = null
                    openExternal(externalUri)
                }
            }

            // Keyed on Unit, so refresh runs once each time this content enters composition.
            LaunchedEffect(Unit) {
                startupViewModel.refresh()
            }

            BeeNoorRoot(navController, contentReady)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent instead of the one that launched the
        // activity.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Extract a push payload URL (`notification_url` extra) or the intent's
     * data URI and route it.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        // The notification_url extra wins over the data URI. If neither is present, nothing is
        // routed.
        val url = intent.getStringExtra("notification_url")
            ?: intent.data?.toString()
            ?: return
        // Clear the payload from the intent.
        intent.removeExtra("notification_url")
        // Both sources are cleared so that handling the same intent object again finds nothing to
        // route.
        intent.data = null
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return
        val scheme = uri.scheme?.lowercase() ?: return
        if (scheme !in SchemeRegistry.schemes) return
        when (scheme) {
            "beenoor" -> {
                val host = uri.host?.takeIf { it.isNotBlank() }
                pendingDeepLinkHost.value = host
            }
            // Any other allowed scheme is opened in an external app.
            else -> pendingExternalUri.value = uri
        }
    }

    private fun openExternal(uri: Uri) {
        runCatching {
            // With no app able to handle the link, startActivity throws, and onFailure shows the
            // toast instead. NEW_TASK starts the viewer in its own task.
            startActivity(
                Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }.onFailure {
            android.widget.Toast.makeText(
                this,
                "Could not open that link. The app it needs may not be installed.",
                android.widget.Toast.LENGTH_LONG
            ).show()
        }
    }

    /** The deep-link effect of the root in its compiled form: navigates to a queued route name. */
    class DeepLinkNavigation(
        private val host: String?,
        private val activity: MainActivity,
        private val navController: NavController,
        completion: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val host = host ?: return
            // The holder is cleared before navigating so it can accept the next link, even one for
            // the same route.
            activity.pendingDeepLinkHost.value = null
            if (host in routeNames) runCatching { navController.navigate(host) }
        }
    }

    /** The external-link effect of the root in its compiled form: opens a queued link elsewhere. */
    class ExternalLinkOpener(
        private val uri: Uri?,
        private val activity: MainActivity,
        completion: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val uri = uri ?: return
            activity.pendingExternalUri.value = null
            activity.openExternal(uri)
        }
    }

    /**
     * The consent effect of the root: until consent is accepted no other screen stays under the
     * consent step, so the back stack returns to its start.
     */
    class ConsentAcceptedAction(
        private val navController: NavController,
        private val activity: MainActivity,
        private val consentState: State<Boolean>,
        completion: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Nothing happens once consent is accepted or while the activity is finishing.
            if (!consentState.value && !activity.isFinishing) {
                val start = navController.graph.startDestinationRoute
                // Only navigates away from a non-start destination. This avoids pushing the start
                // route again on top of itself.
                if (start != null && navController.currentDestination?.route != start) {
                    navController.navigate(start) { popUpTo(0) }
                }
            }
        }
    }

    private companion object {
        /**
         * Allow-list checked by both the composable effect and DeepLinkNavigation. A deep-link
         * host must match one of these names exactly, case included, to be navigated to.
         */
        val routeNames: Set<String> = setOf(
            "dashboard", "deposit", "withdraw",
            "deposit_history", "withdrawal_history", "transactions",
            "notifications", "invite", "my_team", "colonies",
            "my_colonies", "rank_rewards", "commissions",
            "promo_code", "scratch", "community", "salary",
            "profile", "chat"
        )
    }
}
