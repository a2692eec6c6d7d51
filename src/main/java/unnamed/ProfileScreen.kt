/*
 * Shows the profile from ProfileViewModel's uiStateFlow. It shows a spinner while loading and the
 * error text on failure. Once Content arrives, it shows a list with the user header card, the
 * lifetime totals, an optional team overview and a card holding the menu. The seven navigation
 * callbacks are passed to profileMenuContent in a fixed order and become the menu's actions.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The profile route: the user card, lifetime totals and team overview from the server, and the
 * menu leading to the other account screens.
 */
@Composable
fun ProfileScreen(
    onEditProfile: () -> Unit,
    onChangePassword: () -> Unit,
    onMyTeam: () -> Unit,
    onDevices: () -> Unit,
    onAccounts: () -> Unit,
    onRankRewards: () -> Unit,
    onSupport: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    val colors = LocalColors.current
    val state by viewModel.uiStateFlow.collectAsState()
    Box(Modifier.fillMaxSize().background(colors.background).statusBarsPadding()) {
        // Binding state to s lets the smart cast reach message and the Content fields.
        when (val s = state) {
            ProfileState.ProfileLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = colors.primary)
            is ProfileState.Error -> Text(s.message, Modifier.align(Alignment.Center).padding(24.dp), color = colors.textSecondary)
            is ProfileState.Content -> LazyColumn(
                contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 8.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // null is passed as the modifier argument of each card.
                item { ProfileHeaderCard(s.user, null) }
                item { LifetimeTotalsCard(s.totals, null) }
                // The team card is added to the list only when team is non-null.
                s.team?.let { team -> item { TeamOverviewCard(team, null) } }
                item {
                    ContentCard {
                        // The callbacks go to profileMenuContent by position, so their order here
                        // must match that function's parameter order.
                        Column(
                            content = profileMenuContent(
                                onEditProfile, onChangePassword, onMyTeam, onDevices, onAccounts, onRankRewards, onSupport,
                            ),
                        )
                    }
                }
            }
        }
    }
}
