/*
 * Builds the deposit flow in Compose. DepositRoute collects the view model's flows and decides
 * between a full-screen link viewer, an outcome dialog and the scaffolded form. DepositScreen then
 * picks one of four views from the content state. Before a deposit exists, the user picks a method
 * and enters an amount. Once one exists, a manual deposit shows the pay-to card and a proof
 * upload, while an automatic deposit or one with a checkout link shows a status card. The picked
 * proof bytes live in DepositRoute and are passed down, so the upload button and the preview read
 * the same array.
 */
package unnamed

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.DepositItem
import com.app.beenoor.data.network.models.DepositMethod

/**
 * The only local state is the amount text; every user action leaves through a callback, and
 * everything shown is read from state on each recomposition.
 */
@Composable
fun DepositScreen(
    state: DepositUiState.Content,
    image: DashboardImage?,
    onMethodSelected: (String) -> Unit,
    onSubmit: (String) -> Unit,
    onProofSubmitted: (ByteArray) -> Unit,
    proofBytes: ByteArray?,
    onProofPicked: (ByteArray) -> Unit,
    onCheckPayment: () -> Unit,
    onDismiss: () -> Unit,
    onOpenPayment: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    // rememberSaveable keeps the typed amount across configuration changes. It stays raw text: it
    // is parsed only to enable the button and is passed to onSubmit unparsed.
    var amount by rememberSaveable { mutableStateOf("") }
    val method = state.selectedMethod
    val currency = state.currencySymbol

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        val created = state.createdDeposit
        // Branch order matters: an existing deposit is checked before the paused flag and the
        // method list, so a created deposit stays on screen whatever those two say.
        when {
            created != null -> {
                // Only a non-automatic deposit with no paymentUrl takes the manual path; a
                // non-null paymentUrl sends even a non-automatic deposit to the status card.
                if (!created.isAutomatic && state.paymentUrl == null) {
                    PayToAccountCard(
                        item = created,
                        currencySymbol = currency,
                        image = image,
                    )

                    // Once proofSubmitted is set, the upload section is replaced by the review
                    // notice, so a second proof cannot be sent from here.
                    if (state.proofSubmitted) {
                        PendingReviewNotice()
                    } else {
                        ProofUploadSection(
                            isSubmitting = state.isSubmitting,
                            onSubmit = onProofSubmitted,
                            proofBytes = proofBytes,
                            onProofPicked = onProofPicked,
                        )
                    }
                } else {
                    // Automatic gateway or checkout link: show the deposit's status.
                    DepositStatusCard(
                        item = created,
                        currencySymbol = currency,
                        paymentUrl = state.paymentUrl,
                        isCheckingStatus = state.isCheckingPayment,
                        image = image,
                        onCheckPayment = onCheckPayment,
                        onDismiss = onDismiss,
                        onOpenPayment = onOpenPayment,
                    )
                }
            }
            !state.depositsEnabled -> {
                DepositsPausedNotice()
            }
            state.methods.isEmpty() -> {
                NoPaymentMethodsNotice()
            }
            else -> {
                SectionHeader("Choose a payment method")
                // Selection is matched by code, so a null selectedMethod leaves every radio button
                // unchecked.
                state.methods.forEach { item ->
                    PaymentMethodItem(
                        method = item,
                        selected = method?.code == item.code,
                        currencySymbol = currency,
                        onClick = { onMethodSelected(item.code) }
                    )
                }

                Spacer(Modifier.height(2.dp))
                SectionHeader("How much?")

                OutlinedTextField(
                    value = amount,
                    onValueChange = { amount = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Amount") },
                    prefix = { Text(state.currencySymbol) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = RoundedCornerShape(13.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = colors.accent,
                        cursorColor = colors.accent,
                    ),
                )

                // The limits hint depends on the chosen method, so nothing is shown until one is
                // selected.
                if (method != null) {
                    // Each bound is appended only when positive, so zero means no limit is shown.
                    // For example, min 10 and max 0 gives only "Minimum $ 10", while both positive
                    // are joined by the dot separator. toPlainString keeps BigDecimal out of
                    // exponent form, so 1E+3 prints as 1000.
                    val rangeText = buildString {
                        if (method.minAmount.signum() > 0) {
                            append("Minimum $currency ${method.minAmount.toPlainString()}")
                        }
                        if (method.maxAmount.signum() > 0) {
                            if (isNotEmpty()) append("  ·  ")
                            append("Maximum $currency ${method.maxAmount.toPlainString()}")
                        }
                    }
                    // When neither bound is positive, the hint line is left out entirely rather
                    // than shown empty.
                    if (rangeText.isNotEmpty()) {
                        Text(
                            rangeText,
                            color = colors.textSecondary,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }

                // The button needs no submit in flight, a chosen method and text that parses to a
                // strictly positive number. "", "0", "-5" and "abc" keep it disabled; "12.50"
                // enables it.
                Button(
                    onClick = { onSubmit(amount) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isSubmitting && method != null && amount.toBigDecimalOrNull()?.signum() == 1,
                    shape = RoundedCornerShape(13.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colors.accent,
                        contentColor = colors.onAccent,
                        disabledContainerColor = colors.textPrimary.copy(alpha = 0.08f),
                        disabledContentColor = colors.textSecondary,
                    ),
                    contentPadding = PaddingValues(vertical = 13.dp),
                ) {
                    // While submitting, a spinner replaces the label; the disabled state blocks
                    // repeat taps.
                    if (state.isSubmitting) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), color = colors.onAccent)
                    } else {
                        Text("Continue")
                    }
                }
                Text(
                    "You will be shown the account to send the payment to.",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }

    }
}

/**
 * Stacks a small label over a bold value, with an optional copy icon on the right. enabled false
 * removes the icon rather than greying it out, and the label doubles as the icon's content
 * description.
 */
@Composable
fun InfoRowWithAction(
    label: String,
    value: String,
    enabled: Boolean = true,
    onAction: () -> Unit = {},
) {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 13.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the 32dp button, so a long value
        // wraps instead of pushing the icon off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(label, color = colors.textSecondary, fontSize = 9.sp, lineHeight = 11.sp)
            Text(
                value,
                color = colors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        if (enabled) {
            IconButton(onClick = onAction, modifier = Modifier.size(32.dp)) {
                Icon(Icons.Outlined.ContentCopy, contentDescription = label, tint = colors.accent)
            }
        }
    }
}

/**
 * Lets the user pick a payment screenshot with the system content picker. The bytes go up through
 * onProofPicked and come back as proofBytes, which feed both the preview card and the submit
 * button.
 */
@Composable
fun ProofUploadSection(
    isSubmitting: Boolean,
    onSubmit: (ByteArray) -> Unit,
    proofBytes: ByteArray?,
    onProofPicked: (ByteArray) -> Unit,
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current

    // Starts true when bytes already exist, so an earlier pick still enables Submit. It is
    // remembered without a key, so afterwards only the launcher changes it.
    var pickedFile by remember { mutableStateOf(proofBytes != null) }

    // Reads the chosen image into memory and hands it to the caller.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val bytes = uri?.let { context.contentResolver.openInputStream(it)?.use { stream -> stream.readBytes() } }
        // A cancelled picker gives a null uri, and a provider that yields no stream gives null
        // bytes; in both cases nothing is reported and the previous pick stays.
        if (bytes != null) {
            onProofPicked(bytes)
            pickedFile = true
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {

        SectionHeader("Confirm your payment")
        Text(
            "Send the money to the account above, then attach a screenshot of your payment.",
            color = colors.textSecondary,
            style = MaterialTheme.typography.bodySmall,
        )

        // Tapping the preview card opens the picker, limited to image MIME types; picking again
        // replaces the earlier bytes.
        ProofImageCard(
            bytes = proofBytes,
            onClick = { launcher.launch("image/*") }
        )

        // The click re-checks proofBytes because enabling rests on the separate pickedFile flag;
        // with no bytes, a click does nothing.
        Button(
            onClick = { if (proofBytes != null) onSubmit(proofBytes) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isSubmitting && pickedFile,
            shape = RoundedCornerShape(13.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.accent,
                contentColor = colors.onAccent,
                disabledContainerColor = colors.textPrimary.copy(alpha = 0.08f),
                disabledContentColor = colors.textSecondary,
            ),
            contentPadding = PaddingValues(vertical = 13.dp),
        ) {
            if (isSubmitting) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), color = colors.onAccent)
            } else {
                Text("Submit")
            }
        }
    }
}

/**
 * Shared bordered card for plain title-and-message notices, used by the two wrappers below.
 */
@Composable
fun NoticeCard(title: String, message: String) {
    val colors = LocalAppColors.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = colors.surface,
        border = BorderStroke(1.dp, colors.border),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(title)
            Text(message)
        }
    }
}

/**
 * Shown when deposits are enabled, no deposit exists yet and the method list is empty.
 */
@Composable
fun NoPaymentMethodsNotice() = NoticeCard(
    "No payment methods",
    "No payment channels are available right now. Please contact support.",
)

/**
 * Shown when depositsEnabled is false and no deposit has been created; this branch is checked
 * before the method list.
 */
@Composable
fun DepositsPausedNotice() = NoticeCard(
    "Deposits are paused",
    "Deposits are temporarily closed. Please try again later.",
)

/**
 * Both the whole card and the radio button call onClick, so tapping either selects the method.
 * Selection thickens the border to 1.5dp and switches it to the accent color.
 */
@Composable
fun PaymentMethodItem(
    method: DepositMethod,
    selected: Boolean,
    currencySymbol: String,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = Color.Transparent,
        border = BorderStroke(
            if (selected) 1.5.dp else 1.dp,
            if (selected) colors.accent else colors.border,
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(22.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(2.dp), modifier = Modifier.weight(1f)) {
                // Falls back to the method code when no display name is set.
                Text(method.name ?: method.code)
            }
            RadioButton(
                selected = selected,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(selectedColor = colors.accent),
            )
        }
    }
}

/**
 * Shows the deposit status with a Completed marker, then a gradient box whose contents are built
 * by DepositStatusContent from every input passed here.
 */
@Composable
fun DepositStatusCard(
    item: DepositItem,
    currencySymbol: String,
    paymentUrl: String?,
    isCheckingStatus: Boolean,
    image: DashboardImage?,
    onCheckPayment: () -> Unit,
    onDismiss: () -> Unit,
    onOpenPayment: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    // Upper-casing makes the match case-insensitive, so "completed" also counts; a null status is
    // never completed.
    val completed = item.status?.uppercase() == "COMPLETED"
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, colors.borderStrong),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(item.status ?: "")
                }
                if (completed) {
                    Text("Completed")
                }
            }
            // The amount, its reference and what can be done next: pay, check, or nothing.
            Box(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(Brush.linearGradient(listOf(colors.primaryDark, colors.onAccent)))
            ) {
                // DepositStatusContent receives the local context along with all the inputs. What
                // it returns is invoked with this Box's scope, so its content is laid out inside
                // the gradient box.
                DepositStatusContent(
                    colors, onDismiss, onCheckPayment, onOpenPayment, LocalContext.current, image, item,
                    currencySymbol, paymentUrl, completed, isCheckingStatus,
                )(this)
            }
        }
    }
}

/**
 * Preview card for the payment proof: it shows the decoded image when there is one, otherwise a
 * tap prompt, and any tap reopens the picker.
 */
@Composable
fun ProofImageCard(bytes: ByteArray?, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // hasImage tracks whether bytes exist, not whether they decode. Undecodable bytes therefore
    // get the success-tinted border but still show the prompt text.
    val hasImage = bytes != null

    // Decoding is keyed on the byte array itself, so it reruns only when a new image is picked,
    // not on every recomposition.
    val bitmap = remember(bytes) {
        bytes?.let {
            // decodeByteArray returns null for data it cannot decode, and runCatching turns any
            // thrown error into null; either way, the prompt is shown.
            runCatching { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }.getOrNull()
        }
    }
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = if (hasImage) colors.surface else colors.accent.copy(alpha = 0.05f),
        border = BorderStroke(
            1.dp,
            (if (hasImage) colors.success else colors.accent).copy(alpha = if (hasImage) 0.55f else 0.35f),
        ),
    ) {
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = null,
            )
        } else {
            Text("Tap to attach your payment screenshot", modifier = Modifier.padding(18.dp), color = colors.accent)
        }
    }
}

/**
 * Shown in place of the upload section once proofSubmitted is true, with a success-tinted border.
 */
@Composable
fun PendingReviewNotice() {
    val colors = LocalAppColors.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = colors.surface,
        border = BorderStroke(1.dp, colors.success.copy(alpha = 0.4f)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text("Payment under review")
            Text("We are checking your payment. This usually takes a short while.")
        }
    }
}

/**
 * Manual-payment card: a gradient banner with the status, a Pay to row whose copy icon puts the
 * shown value on the clipboard, and a tinted chip with the currency symbol.
 */
@Composable
fun PayToAccountCard(
    item: DepositItem,
    currencySymbol: String,
    image: DashboardImage?,
) {
    val colors = LocalAppColors.current
    val clipboard = LocalClipboardManager.current
    // The gradient runs from the top-left to a fixed point 800 by 600 pixels away. Under the
    // default clamp mode, any area past that point keeps the last color.
    val gradient = Brush.linearGradient(
        colors = listOf(colors.onAccent, colors.heading),
        start = Offset(0f, 0f),
        end = Offset(800f, 600f),
    )
    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = Color.Transparent,
            border = BorderStroke(1.dp, colors.borderStrong),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(gradient)
                    .padding(18.dp)
            ) {
                Text(
                    item.status ?: ""

                )
            }
        }

        SectionHeader("Pay to")

        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = colors.surface,
            border = BorderStroke(1.dp, colors.border),
        ) {
            InfoRowWithAction(
                label = "Status",
                value = item.status ?: "",
                onAction = { clipboard.setText(AnnotatedString(item.status ?: "")) },
            )
        }

        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.dp),
            color = colors.accent.copy(alpha = 0.1f),
            border = BorderStroke(1.dp, colors.accent.copy(alpha = 0.25f)),
        ) {
            Text(
                currencySymbol,
                modifier = Modifier.padding(14.dp),
                color = colors.accent,
            )
        }
    }
}

/**
 * Entry point for the deposit flow. It wires the view model's flows and actions into DepositScreen
 * and layers the link viewer, the outcome dialog and the snackbars around it.
 */
@Composable
fun DepositRoute(
    onBack: () -> Unit,
    onDone: () -> Unit,
    viewModel: DepositViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val uiState by viewModel.dashboardImages.collectAsState()
    val outcome by viewModel.outcome.collectAsState()
    val configSource by viewModel.configSource.collectAsState()
    val colors = LocalAppColors.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds the URL passed to onOpenPayment; while it is non-null, the whole route shows the link
    // viewer. It is saveable, so the viewer survives recreation.
    var proofScreenshot by rememberSaveable { mutableStateOf<String?>(null) }

    // A new outcome clears the viewer URL, so the outcome dialog is not hidden behind the viewer.
    LaunchedEffect(outcome) {
        if (outcome != null) proofScreenshot = null
    }

    val viewerUrl = proofScreenshot
    // The early return skips the scaffold and the dialog; the viewer's close callback clears the
    // URL and brings the form back.
    if (viewerUrl != null) {
        LinkViewer(viewerUrl, { proofScreenshot = null })
        return
    }

    val result = outcome
    if (result != null) {
        val logoUrl = configSource?.logo
        val appName = configSource?.appName
        // The first callback clears the outcome and leaves through onDone; the second only clears
        // it, leaving the user on this screen.
        OutcomeDialog(
            result,
            logoUrl,
            appName,
            {
                viewModel.clearOutcome()
                onDone()
            },
            { viewModel.clearOutcome() },
            true,
        )
    }

    val content = state as? DepositUiState.Content
    val successMessage = content?.successMessage
    val errorMessage = content?.error

    // Keyed on both messages, with success taking priority when both are set. showSnackbar
    // suspends until the snackbar is dismissed; then clearMessages nulls both keys, and the rerun
    // finds nothing to show. If a new message arrives mid-display, the running effect is cancelled
    // and the new one is shown.
    LaunchedEffect(successMessage, errorMessage) {
        val message = successMessage ?: errorMessage
        if (message != null) {
            snackbarHostState.showSnackbar(message)
            viewModel.clearMessages()
        }
    }

    Scaffold(
        topBar = { BackTopBar(onBack = onBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colors.background,
    ) { padding ->
        val current = state as? DepositUiState.Content
        // Kept with plain remember, so a picked image does not survive recreation of the screen,
        // unlike the viewer URL.
        var proofBytes by remember { mutableStateOf<ByteArray?>(null) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            if (current != null) {
                DepositScreen(
                    state = current,
                    image = uiState["wallet"],
                    onMethodSelected = { viewModel.selectMethod(it) },
                    onSubmit = { viewModel.createDeposit(it) },
                    onProofSubmitted = { viewModel.submitProof(it) },
                    proofBytes = proofBytes,
                    onProofPicked = { proofBytes = it },
                    onCheckPayment = { viewModel.watchCurrentDeposit() },
                    onDismiss = { viewModel.reset() },
                    onOpenPayment = {
                        proofScreenshot = it
                        viewModel.watchCurrentDeposit()
                    },
                )
            } else {
                // Any state other than Content is treated as loading and shows a centered spinner.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colors.accent,
                )
            }
        }
    }
}

/**
 * Bold title in the heading color, used above each group of inputs in this flow.
 */
@Composable
fun SectionHeader(text: String) {
    val colors = LocalAppColors.current
    Text(
        text = text,
        color = colors.heading,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
}
