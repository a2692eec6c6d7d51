/*
 * Renders the payout accounts screen from PayoutAccountsViewModel's state. Initial shows a
 * spinner, and Error shows its message with a retry button. Content shows either the account list
 * or, while formOpen is set, the three-step add-account form. Error and success messages from
 * Content appear in a snackbar and are then cleared. A pending delete opens a confirmation dialog
 * whose buttons call back into the view model. Every user action goes to the view model; the
 * composables here only read state.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.PayoutAccount

/**
 * The saved payout accounts: each with its default mark and its actions, the add-account form
 * (kind, channel, details) and the confirmation before one is removed.
 */
@Composable
fun PayoutAccountsScreen(onBack: () -> Unit, viewModel: PayoutAccountsViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val colors = LocalColors.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Only Content carries messages and a pending delete; in the other states content is null, so
    // neither the snackbar nor the dialog appears.
    val content = state as? PayoutState.Content
    // When both are set, the error is shown rather than the success message.
    val message = content?.error ?: content?.successMessage
    // Keyed on the message text, so the effect restarts when it changes. showSnackbar suspends
    // until the snackbar is dismissed, so clearMessages runs only after that. Clearing resets the
    // key to null, so the same text set again later shows again.
    LaunchedEffect(message) {
        if (message != null) {
            snackbarHostState.showSnackbar(message)
            viewModel.clearMessages()
        }
    }
    // The dialog is drawn outside the Scaffold whenever pendingDelete is non-null. Dismissing it
    // or tapping Keep calls cancelDelete, and Remove passes the account to confirmDelete.
    content?.pendingDelete?.let { account ->
        AlertDialog(
            onDismissRequest = viewModel::cancelDelete,
            title = { Text("Remove this account?") },
            text = { Text(account.channelLabel + " - " + account.accountNumber + "\n\nWithdrawals already sent to this account are not affected.") },
            confirmButton = { TextButton(onClick = { viewModel.confirmDelete(account) }) { Text("Remove") } },
            dismissButton = { TextButton(onClick = viewModel::cancelDelete) { Text("Keep") } },
        )
    }
    Scaffold(
        topBar = { BackTopBar(onBack = onBack, title = "Payout accounts") },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colors.background,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Binding state to current lets the smart cast reach message and the Content fields,
            // which the delegated property does not allow.
            when (val current = state) {
                is PayoutState.Initial -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = colors.accent)
                is PayoutState.Error -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(current.message, color = colors.textSecondary)
                    // Retry goes through refresh on the view model.
                    TextButton(onClick = viewModel::refresh) { Text("Try again") }
                }
                is PayoutState.Content -> if (current.formOpen) {
                    AddPayoutAccountForm(current, viewModel)
                } else {
                    PayoutAccountList(current, viewModel)
                }
            }
        }
    }
}

@Composable
private fun PayoutAccountList(content: PayoutState.Content, viewModel: PayoutAccountsViewModel) {
    val colors = LocalColors.current
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Keyed by id, so each row keeps its identity as accounts are added or removed. A row is
        // busy only while its own id is the one being deleted or set as default, so the other rows
        // stay usable.
        items(content.accounts, key = { it.id }) { account ->
            SavedPayoutAccount(account, busy = content.deleting == account.id || content.settingDefault == account.id, viewModel)
        }
        item {
            // Slots left; for example, maxAccounts 3 with 2 saved gives 1. At 0 or below, the Add
            // button is disabled and the limit message shows instead of the count.
            val left = content.maxAccounts - content.accounts.size
            Button(onClick = viewModel::openForm, enabled = left > 0, modifier = Modifier.fillMaxWidth()) { Text("Add payout account") }
            Text(
                if (left > 0) "You can add $left more" else "You have saved the maximum number of accounts",
                color = colors.textSecondary,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.padding(top = 6.dp),
            )
        }
    }
}

@Composable
private fun SavedPayoutAccount(account: PayoutAccount, busy: Boolean, viewModel: PayoutAccountsViewModel) {
    val colors = LocalColors.current
    // The default account stands out with an accent border, and the others get the normal border
    // colour.
    Surface(shape = RoundedCornerShape(16.dp), color = colors.surface, border = BorderStroke(1.dp, if (account.isDefault) colors.accent else colors.border)) {
        Column(Modifier.fillMaxWidth().padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Passes a null modifier, so the logo falls back to a plain Modifier sized at 32
                // dp.
                PayoutChannelLogo(account.logo, account.isWallet, 32.dp, colors.textSecondary, colors.background, null)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(account.channelLabel, color = colors.textPrimary, fontWeight = FontWeight.SemiBold)
                    Text("${account.accountName} · ${account.accountNumber}", color = colors.textSecondary, style = MaterialTheme.typography.labelSmall)
                }
                if (account.isDefault) Text("Default", color = colors.accent, style = MaterialTheme.typography.labelMedium)
            }
            Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
                // Set as default is hidden for the account that already is the default, and both
                // buttons are disabled while this row is busy. Remove only asks for confirmation
                // through requestDelete; the dialog does the removal.
                if (!account.isDefault) TextButton(onClick = { viewModel.setDefault(account) }, enabled = !busy) { Text("Set as default") }
                TextButton(onClick = { viewModel.requestDelete(account) }, enabled = !busy) { Text("Remove", color = colors.error) }
            }
        }
    }
}

/** The add-account form, one step at a time: a wallet or a bank, then the channel, then the details. */
@Composable
private fun AddPayoutAccountForm(content: PayoutState.Content, viewModel: PayoutAccountsViewModel) {
    val colors = LocalColors.current
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Each step shows only its own choices or fields; the Cancel and Next or Save row below is
        // shared by all three steps.
        when (content.step) {
            PayoutStep.KIND -> {
                Text("What kind of account?", color = colors.textPrimary, fontWeight = FontWeight.Bold)
                FormChoice("Mobile wallet", content.kind == PayoutKind.WALLET) { viewModel.selectKind(PayoutKind.WALLET) }
                FormChoice("Bank account", content.kind == PayoutKind.BANK) { viewModel.selectKind(PayoutKind.BANK) }
            }
            PayoutStep.CHANNEL -> {
                Text("Where should your money go?", color = colors.textPrimary, fontWeight = FontWeight.Bold)
                // Only channels whose isWallet matches the chosen kind are offered; whenever kind
                // is not WALLET, the non-wallet channels are listed.
                content.channels.filter { it.isWallet == (content.kind == PayoutKind.WALLET) }.forEach { channel ->
                    FormChoice(channel.name, content.selectedChannel?.code == channel.code) { viewModel.selectChannel(channel) }
                }
            }
            PayoutStep.DETAILS -> {
                // The heading is blank when no channel is selected.
                Text(content.selectedChannel?.name.orEmpty(), color = colors.textPrimary, fontWeight = FontWeight.Bold)
                OutlinedTextField(
                    value = content.accountName,
                    onValueChange = viewModel::updateAccountName,
                    label = { Text("Account holder's name") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The placeholder shows the selected channel's account number hint, or nothing
                // when no channel is selected.
                OutlinedTextField(
                    value = content.accountNumber,
                    onValueChange = viewModel::updateAccountNumber,
                    label = { Text("Account number") },
                    placeholder = { Text(content.selectedChannel?.accountNumberHint.orEmpty()) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        // validationError is recomputed on every recomposition. Its text shows under the inputs on
        // each step, and the same check enables Next.
        content.validationError()?.let { Text(it, color = colors.textSecondary, style = MaterialTheme.typography.labelSmall) }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            OutlinedButton(onClick = viewModel::closeForm, modifier = Modifier.weight(1f)) { Text("Cancel") }
            if (content.step == PayoutStep.DETAILS) {
                // On the details step, canSubmit enables Save, and the label reads Saving… while
                // isSubmitting is set.
                Button(onClick = viewModel::submit, enabled = content.canSubmit, modifier = Modifier.weight(1f)) {
                    Text(if (content.isSubmitting) "Saving…" else "Save")
                }
            } else {
                // On the earlier steps, Next calls navigateBack and is enabled only when
                // validationError returns null.
                Button(onClick = viewModel::navigateBack, enabled = content.validationError() == null, modifier = Modifier.weight(1f)) { Text("Next") }
            }
        }
    }
}

@Composable
private fun FormChoice(label: String, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalColors.current
    // Selection shows as a thicker accent border: 1.5 dp in the accent colour when selected, and 1
    // dp in the border colour otherwise.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(14.dp),
        color = colors.surface,
        border = BorderStroke(if (selected) 1.5.dp else 1.dp, if (selected) colors.accent else colors.border),
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(label, color = colors.textPrimary, modifier = Modifier.padding(16.dp))
    }
}
