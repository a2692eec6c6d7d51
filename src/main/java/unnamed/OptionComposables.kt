/*
 * Builds chip-based selection UI: a captioned group of chips, a scrolling row of page tabs with a
 * history button and a count badge, and a bottom sheet for picking a page. All chips are drawn by
 * selectableItem, which takes its colours from LocalColors according to its selected flag and
 * reports taps through onClick. Callers own the chosen value, and these functions report new
 * choices through onSelect. The sheet is the exception: it also keeps its own copy of the
 * selection. A page choice replaces only the page field, by copying TabState.
 */
package unnamed

/** An upper-case label above a flow of selectable chips. */
@Composable
internal fun <T> labeledDropdown(
    label: String,
    options: List<T>,
    labelOf: (T) -> String,
    selected: T?,
    onSelect: (T) -> Unit,
) {
    Column {
        Text(
            text = label.uppercase(),
            color = LocalColors.current.mt,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.7.sp,
        )
        Spacer(Modifier.height(9.dp))
        // Chips wrap onto new lines when the width runs out, with 7.dp between them in both
        // directions.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            // A chip is highlighted when its option equals selected by ==, so every option equal
            // to it is highlighted.
            options.forEach { option ->
                selectableItem(
                    label = labelOf(option),
                    isSelected = option == selected,
                ) {
                    onSelect(option)
                }
            }
        }
    }
}

// Selectable chip
@Composable
internal fun selectableItem(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val rankColors = LocalColors.current
    // The same rounded shape is clipped before clickable, so the touch ripple stays inside the
    // chip outline.
    Surface(
        modifier = Modifier.clip(DefaultShapes.rounded(18.dp)).clickable(onClick = onClick),
        shape = DefaultShapes.rounded(18.dp),
        color = if (isSelected) rankColors.accent else rankColors.surface,
        border = BorderStroke(
            1.dp,
            if (isSelected) rankColors.accent else rankColors.outline.copy(alpha = 0.4f)
        )
    ) {
        // Selected chips draw the label in mt on the accent fill; unselected ones use ti on the
        // surface colour.
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 7.dp),
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            color = if (isSelected) rankColors.mt else rankColors.ti,
        )
    }
}

/**
 * A horizontally scrolling row of page chips. Beside it sits a history button with a badge for the
 * number of pending items.
 */
@Composable
internal fun tabRow(current: TabState, onSelect: (TabState) -> Unit, openHistory: () -> Unit, modifier: Modifier) {
    val rankColors = LocalColors.current
    
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selectable pills
        Row(
            modifier = Modifier.weight(1f).horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.Top
        ) {
            // There is one chip per TabPage entry, in declaration order. The weighted row scrolls
            // when the chips are wider than the space left beside the button.
            TabPage.entries.forEach { page ->
                selectableItem(
                    label = page.label,
                    isSelected = current.page == page,
                ) {
                    onSelect(current.copy(page = page))
                }
            }
        }
        
        Spacer(Modifier.width(8.dp))
        
        // Action buttons
        Box {
            // While current.isHistoryActive() is true, the 38.dp button gets a 10% accent fill, a
            // 40% accent border and an accent icon.
            Surface(
                modifier = Modifier
                    .size(38.dp)
                    .clip(DefaultShapes.rounded(11.dp))
                    .clickable(onClick = openHistory),
                shape = DefaultShapes.rounded(11.dp),
                color = if (current.isHistoryActive()) rankColors.accent.copy(alpha = 0.1f) else rankColors.surface,
                border = BorderStroke(
                    1.dp,
                    if (current.isHistoryActive()) rankColors.accent.copy(alpha = 0.4f) else rankColors.outline.copy(alpha = 0.4f)
                )
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = RefineIcons.History, contentDescription = "History",
                        tint = if (current.isHistoryActive()) rankColors.accent else rankColors.mt, modifier = Modifier.size(16.dp)
                    )
                }
            }
            
            // The badge appears only for a positive count and sits on the top end corner of the
            // button's box.
            if (current.pendingCount() > 0) {
                Surface(
                    modifier = Modifier.size(17.dp).align(Alignment.TopEnd),
                    shape = DefaultShapes.circle,
                    color = rankColors.badge,
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        // Counts above nine are capped in the label: 12 shows "9+", while 3 shows
                        // "3".
                        Text(
                            text = if (current.pendingCount() > 9) "9+" else current.pendingCount().toString(),
                            color = rankColors.surface, fontSize = 10.sp, fontWeight = FontWeight.Black
                        )
                    }
                }
            }
        }
    }
}

/**
 * A modal sheet listing one chip per page. Choosing a chip reports it at once, and the sheet
 * closes only through onDismiss.
 */
@Composable
internal fun expandableSection(
    current: TabState,
    onSelect: (TabState) -> Unit,
    onDismiss: () -> Unit
) {
    val rankColors = LocalColors.current
    // With partial expansion skipped, the sheet opens straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var selection by remember { mutableStateOf(current) }
    
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = rankColors.surface,
    ) {
        TabPage.entries.forEach { page ->
            selectableItem(
                label = page.label,
                isSelected = selection.page == page,
            ) {
                // The state setter writes immediately, so the next line passes the copy that
                // already holds the new page.
                selection = selection.copy(page = page)
                onSelect(selection)
            }
        }
    }
}
