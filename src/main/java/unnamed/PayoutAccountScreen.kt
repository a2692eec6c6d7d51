/*
 * Builds the withdrawal screen in Compose on top of WithdrawViewModel. PayoutScreen collects three
 * flows from the view model: the screen state, a one-shot outcome, and app config used for the
 * outcome dialog's logo and name. It draws PayoutForm only while the state is
 * WithdrawState.Content. The form's controls hand each user action back as a view model method or
 * a navigation lambda, so every value shown comes from state. Messages appear as snackbars and are
 * then cleared, and every lifecycle resume asks the view model to refresh.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.app.beenoor.data.network.models.AppConfigData
import com.app.beenoor.data.network.models.PayoutAccount
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun PayoutScreen(onBack: () -> Unit, onAddAccount: () -> Unit, onFinished: () -> Unit, onViewHistory: () -> Unit, payoutViewModel: WithdrawViewModel = hiltViewModel()) {
    val state by payoutViewModel.state.collectAsState()
    // A non-null events value means an outcome is waiting; the dialog below is drawn for as long
    // as it stays non-null.
    val events by payoutViewModel.events.collectAsState()
    val appConfig: AppConfigData? by payoutViewModel.balanceFlow.collectAsState()
    val colors = LocalColors.current
    val snackbarHostState = remember { SnackbarHostState() }

    events?.let { outcome ->
        OutcomeDialog(outcome, appConfig?.logo, appConfig?.appName, {
            payoutViewModel.clearOutcome()
            onFinished()
        }, payoutViewModel::clearOutcome)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a fresh one.
    // addObserver replays events up to the current state, so refresh also runs once when the
    // screen first reaches resumed, not only when the user returns to it.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) payoutViewModel.refresh()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops a lifecycle that outlives this composition from
        // holding the view model and calling refresh after the screen is gone.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The safe cast yields null for any other state, so both messages are null there and the
    // effect below shows nothing.
    val content = state as? WithdrawState.Content
    val errorMessage = content?.error
    val successMessage = content?.successMessage

    // Shows the pending error or success message once, then clears it
    LaunchedEffect(errorMessage, successMessage) {
        // The error wins when both are set. showSnackbar suspends until the snackbar is dismissed,
        // so clearMessages runs only afterwards. If either key changes while one is showing, this
        // coroutine is cancelled before clearing and a new one starts with the new values.
        val message = errorMessage ?: successMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        payoutViewModel.clearMessages()
    }

    Scaffold(
        topBar = { BackTopBar(onBack = onBack, title = "Withdraw") },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colors.background,
    ) { padding ->
        val current = state
        // The state is copied into a local val because a delegated property cannot be smart-cast.
        // States other than Content leave the scaffold with only its top bar.
        if (current is WithdrawState.Content) {
            Box(modifier = Modifier.padding(padding)) {
                PayoutForm(current, payoutViewModel::selectAccount, onAddAccount, payoutViewModel::retry, payoutViewModel::updateAmount, payoutViewModel::submit, onViewHistory)
            }
        }
    }
}

@Composable
fun PayoutAccountPicker(accounts: List<PayoutAccount>, selectedAccount: PayoutAccount?, onSelected: (PayoutAccount) -> Unit) {
    val colors = LocalColors.current
    // Held with plain remember, so the open or closed flag is not restored after the activity is
    // recreated.
    var expanded by remember { mutableStateOf(false) }
    // Turns the chevron from 0 to 180 degrees, so it points up while the list is open and eases
    // back when it closes.
    val chevronRotation = animateFloatAsState(if (expanded) 180f else 0f, label = "chevron")

    Surface(
        modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded },
        shape = RoundedCornerShape(14.dp),
        color = colors.surface,
        border = BorderStroke(if (selectedAccount != null) 1.5.dp else 1.dp, if (selectedAccount != null) colors.accent else colors.border.copy(alpha = 0.5f)),
    ) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
            // Shows an empty label until an account is chosen.
            Text(text = selectedAccount?.channelLabel.orEmpty(), modifier = Modifier.weight(1f), color = colors.textPrimary)
            Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null, modifier = Modifier.rotate(chevronRotation.value), tint = colors.textSecondary)
        }
    }

    if (expanded) {
        // Picking a row reports it and then closes the dialog. Dismissing the dialog only closes
        // it, so the selection is left as it was.
        PayoutAccountDropdown(accounts, selectedAccount, {
            onSelected(it)
            expanded = false
        }) { expanded = false }
    }
}

@Composable
fun PayoutAccountDropdown(accounts: List<PayoutAccount>, selectedAccount: PayoutAccount?, onSelected: (PayoutAccount) -> Unit, onDismiss: () -> Unit) {
    val colors = LocalColors.current

    Dialog(onDismissRequest = onDismiss) {
        Surface(color = colors.surface) {
            LazyColumn {
                // Rows are keyed by account id so they keep their identity when the list changes.
                // LazyColumn rejects duplicate keys, so ids must be unique. The current selection
                // is matched by id rather than by object equality.
                items(accounts, key = { it.id }) { account ->
                    PayoutAccountRow(account, selectedAccount?.id == account.id) { onSelected(account) }
                }
            }
        }
    }
}

@Composable
fun PayoutAccountRow(account: PayoutAccount, isSelected: Boolean, onSelect: () -> Unit) {
    val colors = LocalColors.current

    // Unavailable accounts ignore taps and are drawn at 0.45 alpha. clickable and background come
    // before padding, so the whole row, padding included, takes taps and shows the selected tint.
    Row(modifier = Modifier.fillMaxWidth().clickable(enabled = account.isAvailable, onClick = onSelect).background(if (isSelected) colors.accent.copy(alpha = 0.07f) else Color.Transparent).padding(horizontal = 16.dp, vertical = 12.dp).alpha(if (account.isAvailable) 1f else 0.45f), verticalAlignment = Alignment.CenterVertically) {
        PayoutChannelLogo(account.logo, account.isWallet, 28.dp, if (isSelected) colors.accent else colors.textSecondary, colors.background, null)

        Spacer(modifier = Modifier.width(12.dp))

        Column(modifier = Modifier.weight(1f)) {
            Text(text = account.channelLabel, color = colors.textPrimary, fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal, style = MaterialTheme.typography.bodyMedium)
            // Unavailable accounts replace their name and number with a maintenance notice,
            // steering the user to another method.
            Text(text = if (account.isAvailable) "${account.accountName} · ${account.accountNumber}" else "On maintenance — choose another method", color = colors.textSecondary, style = MaterialTheme.typography.labelSmall)
        }

        if (isSelected) {
            Icon(imageVector = CheckIcon(), contentDescription = "Selected", modifier = Modifier.size(18.dp), tint = colors.accent)
        }
    }
}

@Composable
fun AmountInput(content: WithdrawState.Content, onAmountChange: (String) -> Unit) {
    val colors = LocalColors.current

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = colors.surface,
        border = BorderStroke(1.dp, colors.border.copy(alpha = 0.5f)),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = "WITHDRAWAL AMOUNT", color = colors.textSecondary)

            Spacer(modifier = Modifier.height(8.dp))

            // The field shows content.amount and sends every edit straight to onAmountChange. The
            // text on screen is whatever the view model stores back, and editing is locked while a
            // request is submitting.
            BasicTextField(
                value = content.amount,
                onValueChange = onAmountChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = !content.isSubmitting,
                textStyle = MaterialTheme.typography.titleLarge.copy(color = colors.textPrimary),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
        }
    }
}

@Composable
fun LabeledValue(label: String, value: String, color: Color, status: Boolean = false) {
    val colors = LocalColors.current

    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, modifier = Modifier.weight(1f), color = colors.textSecondary, style = MaterialTheme.typography.labelMedium)
        Text(text = value, color = color, fontWeight = if (status) FontWeight.Bold else FontWeight.Normal, style = MaterialTheme.typography.labelMedium)
    }
}

@Composable
fun DetailSection(content: WithdrawState.Content) {
    val colors = LocalColors.current

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = colors.card,
        border = BorderStroke(1.dp, colors.border),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Both figures arrive already formatted from the state; only the BCOIN unit is
            // appended here.
            LabeledValue("BALANCE USED", "${content.bcoinDeductionDisplay} BCOIN", colors.accent, true)
            LabeledValue("REMAINING BALANCE", "${content.remainingBalanceDisplay} BCOIN", colors.textPrimary)
        }
    }
}

@Composable
fun SendToPrompt() {
    val colors = LocalColors.current

    // The prompt is uppercased when composed rather than stored in capitals.
    Text(text = "Where should we send it?".uppercase(), modifier = Modifier.padding(top = 4.dp), color = colors.textSecondary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
}

@Composable
fun PayoutForm(content: WithdrawState.Content, onSelectAccount: (PayoutAccount) -> Unit, onAddAccount: () -> Unit, onRetry: () -> Unit, onAmountChange: (String) -> Unit, onSubmit: () -> Unit, onViewHistory: () -> Unit) {
    val colors = LocalColors.current

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(colors.background),
        contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item { SendToPrompt() }
        item { PayoutAccountPicker(content.info.payoutAccounts, content.selectedAccount, onSelectAccount) }
        item { AmountInput(content, onAmountChange) }
        item { DetailSection(content) }
        // The first problem with the request, if any, stands in for the submit button's reason.
        content.validationError?.let { item { Text(it, color = colors.error, style = MaterialTheme.typography.labelMedium) } }
        item {
            // Enabled only when there is no validation error and no submission in flight. This
            // blocks both invalid requests and a second tap while one is pending.
            Button(onClick = onSubmit, enabled = content.validationError == null && !content.isSubmitting, modifier = Modifier.fillMaxWidth()) {
                Text(if (content.isSubmitting) "Submitting…" else "Request withdrawal")
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                // This link calls onAddAccount, even though its label reads as the account list.
                TextButton(onClick = onAddAccount) { Text("Payout accounts") }
                TextButton(onClick = onViewHistory) { Text("Withdrawal history") }
            }
        }
    }
}
