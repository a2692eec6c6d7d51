/*
 * Draws an account switcher in Compose from the state of SwitchAccountViewModel.
 * SwitchAccountScreen collects that state and lists the accounts in a bordered card, with a
 * divider between rows. Tapping a row asks the view model to switch accounts. Tapping a row's
 * close icon stores that account in pendingAccount, which opens ConfirmAccountDialog; confirming
 * calls removeAccount and then onSwitch. While switchingAccountId is non-null, the rows and their
 * close buttons are disabled and the switching row shows a spinner. A message in the state appears
 * as a snackbar and is then cleared through the view model.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.PersonAdd
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
internal fun SwitchAccountDivider() {
    // Inset from the start edge only; SwitchAccountScreen draws one between consecutive rows,
    // never above the first.
    val colors = ThemeColors2.current
    Divider(
        modifier = Modifier.padding(start = 62.dp),
        color    = colors.outline,
    )
}

/* ── AccountCard ─────────────────────────────────────────── */

@Composable
internal fun AccountCard(
    content: @Composable () -> Unit,
) {
    // Gives the account list a 16dp rounded surface with a 1dp outline border; AddAccountButton
    // repeats the same shape and border.
    val colors = ThemeColors2.current
    Surface(
        modifier        = Modifier.fillMaxWidth(),

        shape           = RoundedCornerShape(16.dp),

        color           = colors.surface,

        border          = BorderStroke(1.dp, colors.outline),

        content         = content,
    )
}

/* ── AccountItem ─────────────────────────────────────────── */

@Composable
internal fun AccountItem(
    account: Account,
    selected: Boolean,
    loading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onReauth: () -> Unit,
) {
    // The screen passes enabled = false to every row while any switch is running, so a second
    // switch cannot start until the first one clears switchingAccountId.
    val colors = ThemeColors2.current
    // The current account and an account being switched to cannot be tapped
    val clickableModifier = Modifier.fillMaxWidth()
        .clickable(
            enabled = enabled && !selected && !loading,
            onClick = onClick,
        )

    Row(
        modifier = clickableModifier
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AccountAvatar(account = account, selected = selected)

        Spacer(Modifier.width(12.dp))

        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = account.name,
                color = colors.onSurface,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            // A null username falls back to the fixed text "Signed in"; a username "jo" is shown
            // as "@jo".
            Text(
                text = account.username?.let { "@$it" } ?: "Signed in",
                color = colors.onSurfaceVariant,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }

        // Loading is checked first, so a row that is both loading and selected shows the spinner;
        // a row that is neither shows no trailing indicator.
        if (loading) {
            CircularProgressIndicator(
                modifier    = Modifier.size(18.dp),
                color       = colors.primary,
                strokeWidth = 2.dp,
            )
        } else if (selected) {
            Icon(
                imageVector        = Icons.Rounded.CheckCircle,
                contentDescription = "Currently signed in",
                modifier           = Modifier.size(20.dp),
                tint               = colors.success,
            )
        }

        Spacer(Modifier.width(4.dp))

        // Unlike the row, this button stays enabled for the selected and loading rows and is
        // disabled only by enabled; the screen wires onReauth to open the removal dialog.
        IconButton(
            onClick = onReauth,
            modifier = Modifier.size(32.dp),
            enabled = enabled,
        ) {
            // The account name goes into the content description so screen readers can tell the
            // close buttons of different rows apart.
            Icon(Icons.Rounded.Close, contentDescription = "Remove ${account.name}", tint = colors.onSurfaceVariant)
        }
    }
}

/* ── AccountSeparator ────────────────────────────────────── */

@Composable
internal fun AccountSeparator(removeLabel: Int) {
    // Shows the string resource whose id is removeLabel, in primary color on a surface tinted with
    // primary at 8% alpha.
    val colors = ThemeColors2.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = colors.primary.copy(alpha = 0.08f),
    ) {
        Text(
            text = stringResource(removeLabel),
            color = colors.primary,
        )
    }
}

/* ── SignOutFooter ───────────────────────────────────────── */

@Composable
internal fun SignOutFooter() {
    // Draws a full-width rounded surface tinted with onSurfaceVariant at 6% alpha; it has no child
    // content.
    val colors = ThemeColors2.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = colors.onSurfaceVariant.copy(alpha = 0.06f),
    ) {
    }
}


/* ── AddAccountButton ────────────────────────────────────── */

@Composable
internal fun AddAccountButton(onClick: () -> Unit) {
    val colors = ThemeColors2.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = colors.surface,
        border = BorderStroke(1.dp, colors.outline),
    ) {
        TextButton(onClick = onClick) {
            // The contentDescription is null because the text next to the icon already labels the
            // button.
            Icon(Icons.Rounded.PersonAdd, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            Text("Add an account", fontWeight = FontWeight.Medium)
        }
    }
}

/* ── AccountAvatar ───────────────────────────────────────── */

@Composable
internal fun AccountAvatar(account: Account, selected: Boolean) {
    val colors = ThemeColors2.current
    // The avatar is a 38dp circle whose background is stronger primary when selected and faint
    // secondary otherwise.
    val size = 38.dp

    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(
                color = if (selected) colors.primary.copy(alpha = 0.18f)
                else colors.secondary.copy(alpha = 0.08f),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A non-null avatarUrl is shown as an image cropped and clipped to the circle; otherwise
        // the first letter of the name is shown.
        if (account.avatarUrl != null) {
            AvatarImage(
                account.avatarUrl,
                null,
                Modifier.fillMaxSize().clip(CircleShape),
                ContentScale.Crop,
            )
        } else {
            // The name is trimmed first, so "  mia " gives "M"; an empty or all-blank name has no
            // first character and shows "?".
            val initial = account.name.trim().firstOrNull()?.toString()?.uppercase() ?: "?"
            Text(
                text = initial,
                color = if (selected) colors.primary else colors.secondary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/* ── ConfirmAccountDialog ────────────────────────────────── */

@Composable
internal fun ConfirmAccountDialog(
    account: Account,
    selected: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = ThemeColors2.current
    // The dialog is titled with the account name; tapping outside it and the Cancel button both
    // call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text("Remove", color = colors.danger, fontWeight = FontWeight.Medium)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancel", color = colors.muted)
            }
        },
        title = {
            Text(
                text = account.name,
                color = colors.onSurface,
            )
        },
        containerColor = colors.surface,
    )
}

/* ── SwitchAccountScreen ─────────────────────────────────── */

@Composable
internal fun SwitchAccountScreen(
    onBack: () -> Unit,
    onAddAccount: () -> Unit,
    onSignOut: () -> Unit,
    onSwitch: () -> Unit,
    viewModel: SwitchAccountViewModel = hiltViewModel(),
) {
    // Each new state emission recomposes the screen, updating the rows, the spinner and the
    // snackbar effect.
    val state by viewModel.state.collectAsState()
    val colors = ThemeColors2.current
    // The snackbar host is remembered so that a snackbar already showing survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Account waiting for confirmation in the dialog
    var pendingAccount by remember { mutableStateOf<Account?>(null) }

    // The effect restarts whenever message changes. showSnackbar suspends until the snackbar goes
    // away, so clearMessage runs only afterwards; if message changes first, the effect is
    // cancelled and that clearMessage call is skipped.
    LaunchedEffect(state.message) {
        // A null message shows nothing.
        val message = state.message ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.clearMessage()
    }

    // pendingAccount is copied into a local val because a delegated var cannot be smart-cast to
    // non-null.
    val account = pendingAccount
    if (account != null) {
        // The dialog appears only while an account is pending; setting pendingAccount back to
        // null, through either button, removes it on the next recomposition.
        ConfirmAccountDialog(
            account = account,
            selected = account.id == state.currentAccountId,
            onConfirm = {
                viewModel.removeAccount(account)
                pendingAccount = null
                onSwitch()
            },
            onDismiss = { pendingAccount = null },
        )
    }

    // The back button in the top bar only calls onBack; the snackbar host is attached here so
    // messages appear over the content.
    Scaffold(
        topBar = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back", tint = colors.onSurface)
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colors.background,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            AccountCard {
                Column {
                    // A divider is drawn before every row except the first, so three accounts give
                    // two dividers.
                    state.accounts.forEachIndexed { index, item ->
                        if (index > 0) SwitchAccountDivider()
                        // selected, loading and enabled are worked out again for each row from one
                        // state snapshot. For example, with currentAccountId = 1 and
                        // switchingAccountId = 2, row 1 shows a check, row 2 shows a spinner, and
                        // every row is disabled.
                        AccountItem(
                            account = item,
                            selected = item.id == state.currentAccountId,
                            loading = item.id == state.switchingAccountId,
                            enabled = state.switchingAccountId == null,
                            onClick = { viewModel.switchAccount(item) },
                            onReauth = { pendingAccount = item },
                        )
                    }
                }
            }

            // Adding an account is handed straight to onAddAccount; this screen keeps no state for
            // it.
            AddAccountButton(onClick = onAddAccount)

            // Sign-out calls onSignOut directly; unlike removing an account, no confirmation
            // dialog comes first.
            TextButton(onClick = onSignOut) {
                Text("Sign out", color = colors.danger, fontWeight = FontWeight.Medium)
            }
        }
    }
}
