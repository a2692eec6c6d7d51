/*
 * Shows the invite screen from InviteViewModel's state: a spinner while loading, the error text
 * with a retry button, or a list built from the loaded content. The list holds a referral card
 * with copy and share actions, a team summary line, level tabs, and the members of the selected
 * level. The selected level lives only in this composable. Picking a tab sets it and asks the view
 * model to load that level, which merges the result into the content's members map keyed by level.
 * The list reads that map at the selected level, so it redraws when either one changes.
 */
package unnamed

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/** Inviting: the account's referral link to copy or share, and its team by level. */
@Composable
fun InviteScreen(onBack: () -> Unit, viewModel: InviteViewModel = hiltViewModel()) {
    // Each new value the view model emits recomposes the screen.
    val state by viewModel.state.collectAsState()
    val colors = LocalColors.current
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    // Level 1 is the one the refresh loads first.
    var selectedLevel by remember { mutableIntStateOf(1) }
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                SectionTitle("Invite friends")
            }
        },
        containerColor = colors.background,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Binding the state to a local value lets the branches smart-cast it, which a
            // delegated property read through its getter does not allow.
            when (val current = state) {
                UiState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                is UiState.Error -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(current.message, color = colors.textPrimary)
                    // Retry calls the same refresh that the view model's init starts.
                    TextButton(onClick = viewModel::refresh) { Text("Retry", color = colors.accent) }
                }
                is UiState.Content -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    val link = current.link
                    item {
                        PlainCard {
                            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                                Text("Your referral code", color = colors.textSecondary, style = MaterialTheme.typography.labelSmall)
                                Text(link.referralCode, color = colors.textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                                Text(link.referralLink, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
                                Row {
                                    // Copy puts only the bare link on the clipboard, while Share
                                    // sends the longer shareMessage.
                                    TextButton(onClick = { clipboard.setText(AnnotatedString(link.referralLink)) }) {
                                        Text("Copy link", color = colors.accent)
                                    }
                                    // A plain-text ACTION_SEND wrapped in a chooser with no title,
                                    // so the user always picks the target app.
                                    TextButton(onClick = {
                                        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link.shareMessage)
                                        context.startActivity(Intent.createChooser(send, null))
                                    }) {
                                        Text("Share", color = colors.accent)
                                    }
                                }
                            }
                        }
                    }
                    val team = current.team
                    item {
                        // The totals come from BigDecimal-style toPlainString, so a value like
                        // 1E+3 prints as 1000 and not in exponent form.
                        Text(
                            "${team.totalMembers} members \u00b7 ${team.activeMembers} active \u00b7 Rs ${team.totalEarnings.toPlainString()} earned",
                            color = colors.textPrimary,
                        )
                    }
                    item {
                        // The selection changes at once, before the load finishes. If the load
                        // fails, the level keeps whatever it held before, which may be nothing.
                        renderLevelTabs(team.levels, selectedLevel) { level ->
                            selectedLevel = level
                            viewModel.loadLevel(level)
                        }
                    }
                    // A level never loaded has no key in the map, and orEmpty turns that into an
                    // empty list. For example, the first tap on level 2 shows the empty-level item
                    // until loadLevel stores its response.
                    val members = current.members[selectedLevel].orEmpty()
                    if (members.isEmpty()) item { renderEmptyLevel(selectedLevel) }
                    // Rows are placed by position with no key, so a reloaded level rebuilds its
                    // rows in the order the response gives.
                    items(members) { renderMemberItem(it) }
                }
            }
        }
    }
}
