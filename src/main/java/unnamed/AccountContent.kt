/*
 * Emits one of the account screen's small UI blocks into a NodeComposer, chosen by variant when
 * invoked with a scope, a composer and a changed-flags Int. Variant 0 lays out a row with a
 * "Recent Activity" header and a clickable "View All" link. Variant 2 centres a loading indicator
 * in a padded box. Variant 4 emits the "SAVED ACCOUNTS" overline, and the other variants each emit
 * a single text. Every branch first asks the composer whether to compose and otherwise skips to
 * the group end.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size

/**
 * Composable blocks of the account screen; [variant] selects the block that is emitted.
 */
class AccountContent(
    @JvmField val colors: RankColors,
    @JvmField val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Shared empty base modifier: variants 0, 2 and 4 build on it, and variant 0's link and
        // variant 2's indicator also start from it rather than from the row or box modifier.
        val modifier = UiModifier.Empty
        when (variant) {
            0 -> {
                val composer = composerArg as NodeComposer
                val changed = changedArg as Int
                // shouldCompose gets the lowest bit of changed and whether the 0x11 bits differ
                // from exactly 16; e.g. changed = 16 gives (0, false) and changed = 17 gives (1,
                // true), and a false result leads to skipToGroupEnd below.
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    // The full-width row is wrapped by entranceModifier with argument 9 before
                    // being materialized for the node.
                    val rowModifier = entranceModifier(9, composer, modifier.fillMaxWidth())
                    // Children are pushed to the row's two ends and centred vertically.
                    val measurePolicy = rowMeasurePolicy(
                        LayoutArrangement.spaceBetween, UiAlignment.Defaults.centerVertically, composer, 54
                    )
                    val keyHash = composer.currentKeyHash().hashCode()
                    val locals = composer.currentLocals()
                    val materialized = materializeModifier(composer, rowModifier)
                    val factory = androidx.compose.ui.node.c.a.b_3
                    if (composer.applier() == null) {
                        invalidApplier()
                    }
                    // emit the row node: create or reuse it, then update its properties
                    composer.startNode()
                    // While inserting, no node exists at this position yet, so one is built from
                    // factory; otherwise the existing node is reused and only updated by the
                    // setNodeValue calls below.
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, locals, key hash and materialized modifier are written in
                    // this order, with applyNodeUpdate between the key hash and the modifier.
                    setNodeValue(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                    setNodeValue(composer, androidx.compose.ui.node.c.a.e_2, locals)
                    setNodeValue(composer, androidx.compose.ui.node.c.a.g, keyHash)
                    applyNodeUpdate(composer, androidx.compose.ui.node.c.a.h)
                    setNodeValue(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // The header and link are emitted before endNode, inside the row's start/end
                    // pair.
                    RowSectionHeader("Recent Activity", composer, 6)
                    val style = (composer.consume(LocalAppTypography) as AppTypography).button
                    val weight = TextWeight.MEDIUM
                    val color = colors.primary
                    // The click handler is built only when the slot holds EMPTY and is then
                    // stored, so later recompositions reuse the same ClickActions(7) instance.
                    var onClick = composer.rememberedValue()
                    if (onClick === NodeComposer.Slots.EMPTY) {
                        onClick = ClickActions(7)
                        composer.updateRememberedValue(onClick)
                    }
                    Text(
                        "View All",
                        modifier.clickable(onClick = onClick as () -> Unit), color, 0L,
                        null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        1572870, 0, 131000
                    )
                    // Closes the node opened by startNode; only the compose path opens one, so the
                    // skip path needs no endNode.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = composerArg as NodeComposer
                val changed = changedArg as Int
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    val style = (composer.consume(LocalAppTypography) as AppTypography).button
                    val weight = TextWeight.MEDIUM
                    Text(
                        "Retry", null, colors.accent, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 1572870, 0, 131002
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Loading block: a full-width box with 28 of vertical padding whose policy centres its
            // child.
            2 -> {
                val composer = composerArg as NodeComposer
                val changed = changedArg as Int
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    val filled = modifier.fillMaxWidth()
                    val padded = filled.padding(vertical = 28.0f)
                    val measurePolicy = boxMeasurePolicy(UiAlignment.Defaults.center, false)
                    val keyHash = composer.currentKeyHash().hashCode()
                    val locals = composer.currentLocals()
                    val materialized = materializeModifier(composer, padded)
                    val factory = androidx.compose.ui.node.c.a.b_3
                    if (composer.applier() == null) {
                        invalidApplier()
                    }
                    // emit the box node: create or reuse it, then update its properties
                    composer.startNode()
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    setNodeValue(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                    setNodeValue(composer, androidx.compose.ui.node.c.a.e_2, locals)
                    setNodeValue(composer, androidx.compose.ui.node.c.a.g, keyHash)
                    applyNodeUpdate(composer, androidx.compose.ui.node.c.a.h)
                    setNodeValue(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // A 24-size indicator in the primary colour, emitted inside the box before
                    // endNode.
                    LoadingIndicator(modifier.size(24.0f), colors.primary, 2.0f, 0L, 0, 0.0f, composer, 390, 56)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Cancel passes null for both style and weight and uses the muted colour.
            3 -> {
                val composer = composerArg as NodeComposer
                val changed = changedArg as Int
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    Text(
                        "Cancel", null, colors.muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Muted semi-bold overline, wrapped by entranceModifier with argument 0.
            4 -> {
                val composer = composerArg as NodeComposer
                val changed = changedArg as Int
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    val style = (composer.consume(LocalAppTypography) as AppTypography).overline
                    val weight = TextWeight.SEMI_BOLD
                    val color = colors.muted
                    Text(
                        "SAVED ACCOUNTS", entranceModifier(0, composer, modifier), color, 0L, null, weight, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 1572870, 0, 131000
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = composerArg as NodeComposer
                val changed = changedArg as Int
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    val color = colors.danger
                    Text(
                        "Sign out", null, color, 0L, null, TextWeight.MEDIUM, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 1572870, 0, 262074
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any variant other than 0 to 5, negatives included, emits Reset in the danger
                // colour.
                val composer = composerArg as NodeComposer
                val changed = changedArg as Int
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    val style = (composer.consume(LocalAppTypography) as AppTypography).button
                    val weight = TextWeight.MEDIUM
                    Text(
                        "Reset", null, colors.danger, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 1572870, 0, 131002
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every variant returns Unit, whether it composed or skipped.
        return Unit
    }
}
