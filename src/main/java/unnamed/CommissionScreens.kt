package unnamed

import com.app.beenoor.data.network.models.CommissionItem
import com.app.beenoor.data.network.models.CommissionMeta
import com.app.beenoor.data.network.models.DashboardImage
import androidx.compose.runtime.Composable

/**
 * Shows the summary first, then one row per item of the current page.
 */
@Composable
private fun CommissionDetails(
    items: CommissionPageBuilder.Items,
    logo: DashboardImage?,
    onItemClick: (CommissionItem) -> Unit,
    loadMore: () -> Unit
) {
    val colors = LocalColors.current
    val commissions = items.page.items
    val meta = items.meta

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(colors.background),
        contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        // The summary takes the first list slot, so the item rows start at index 1.
        item {
            CommissionSummary(meta)
        }
        itemsIndexed(items = commissions) { _, item ->
            CommissionItemRow(item = item)
        }
    }
}

@Composable
internal fun CommissionItemRow(item: CommissionItem) {
    val colors = LocalColors.current
    // Only the exact, case-sensitive string ACTIVATION picks the activation colour; every other
    // source gets the colony colour.
    val isActivation = item.source == "ACTIVATION"

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colors.surface)
    ) {
        // The source shows on one line and is ellipsized when it is too wide for the card.
        Text(
            text = item.source,
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            ),
            color = if (isActivation) colors.activation else colors.colony,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)
        )
    }
}

@Composable
private fun CommissionSummary(meta: CommissionMeta) {
    val colors = LocalColors.current

    // Each box has weight 1f, so the three boxes split the row width equally.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // toPlainString prints the totals without exponent notation, so 1E+3 shows as 1000.
        LabeledValue(
            label = "Activation",
            value = meta.totalActivation.toPlainString(),
            icon = ActivationIcon,
            color = colors.activation,
            modifier = Modifier.weight(1f)
        )

        LabeledValue(
            label = "Colony",
            value = meta.totalCommission.toPlainString(),
            icon = ColonyIcon,
            color = colors.colony,
            modifier = Modifier.weight(1f)
        )

        LabeledValue(
            label = "Daily profit",
            value = meta.totalDailyProfit.toPlainString(),
            icon = Icons.Rounded.Autorenew,
            color = colors.dailyProfit,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
internal fun CommissionScreen(onBack: () -> Unit, viewModel: CommissionViewModel = koinViewModel()) {
    val state by viewModel.state.collectAsState()
    val logoState by viewModel.logo.collectAsState()

    Scaffold(
        topBar = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.Rounded.ArrowBack, contentDescription = null)
            }
        }
    ) { padding ->
        val details = state
        // Any state other than Items leaves the content area empty, with only the back button
        // shown.
        if (details is CommissionPageBuilder.Items) {
            Box(modifier = Modifier.padding(padding)) {
                CommissionDetails(
                    items = details,
                    logo = logoState,
                    onItemClick = { item -> viewModel.onEvent(CommissionEvent.ItemClicked(item)) },
                    loadMore = { viewModel.onEvent(CommissionEvent.LoadMore) }
                )
            }
        }
    }
}

@Composable
private fun ActionLabel(text: String, onClick: () -> Unit) {
    val colors = LocalColors.current
    Surface(
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
        shape = RoundedCornerShape(12.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, colors.outline.copy(alpha = 0.25f))
    ) {
        // clickable comes before padding, so the 10dp padding is part of the tap area.
        Column(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(10.dp),
            horizontalAlignment = Alignment.End
        ) {
            Text(text = text, style = MaterialTheme.typography.bodyMedium, color = colors.outline)
        }
    }
}

@Composable
private fun LabeledValue(label: String, value: String, icon: ImageVector, color: Color, modifier: Modifier) {
    val colors = LocalColors.current
    // The border uses the value colour at 22% alpha, while the label keeps the outline colour.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(14.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, color.copy(alpha = 0.22f))
    ) {
        Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)) {
            Icon(imageVector = icon, contentDescription = null, tint = color)
            Spacer(Modifier.height(4.dp))
            Text(
                text = label,
                style = MaterialTheme.typography.labelSmall.copy(
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.4.sp
                ),
                color = colors.outline
            )
            Text(
                text = value,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.ExtraBold,
                    lineHeight = 20.sp
                ),
                color = color
            )
        }
    }
}
