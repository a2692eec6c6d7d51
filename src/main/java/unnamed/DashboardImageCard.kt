/*
 * Draws the contents of a dashboard card's box. When no image is given, it first covers the box
 * with a radial glow in the accent colour and a faint white pattern. Then it emits a padded row
 * holding a 34-size accent circle badge with the icon, a 12-wide gap and a weighted column of
 * title, subtitle and description. The three texts fall in prominence: labelMedium at 70% white,
 * 24sp/28sp extra-bold white, then labelSmall at 55% white. Nodes are closed with endNode in
 * reverse of their opening order, and the whole body is skipped when the change flags allow.
 */
package unnamed

import com.app.beenoor.data.network.models.DashboardImage
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import androidx.compose.material3.Typography

class DashboardImageCard(
    val image: DashboardImage?,
    val colors: RankColors,
    val icon: ImageVector?,
    val title: String,
    val subtitle: String,
    val description: String,
) : (BoxScope, Composer, Int) -> Unit {

    override fun invoke(scope: BoxScope, composer: Composer, intValue: Int) {
        var flags = intValue
        // Bits 1–2 (mask 6) clear means the caller gave no change information for scope, so it is
        // queried here: 4 if changed, 2 if not. For example, intValue 0 with an unchanged scope
        // becomes 2.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(scope)) 4 else 2)
        }
        // Skipping is possible only when flags masked with 0x13 equal 18 (bits 1 and 4 set, bit 0
        // clear); the value 2 from above masks to 2, not 18, so the body runs.
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            val marker = ComposerConstants.marker
            // Each branch opens a replace group with its own key, which keeps the decorated and
            // plain cases apart; the single endReplaceGroup after the if closes whichever group
            // was opened.
            if (image == null) {
                composer.startReplaceGroup(-1912795285)
                val accent = colors.accent
                val glowModifier = scope.matchParentSize()
                // packed (x, y) fractions of the glow centre
                val glowCenter =
                    (0.88f.toRawBits().toLong() shl 32) or (0.35f.toRawBits().toLong() and 0xffffffffL)
                // The high word holds the bits of 0.88f and the low word those of 0.35f; masking
                // the low word with 0xffffffff stops sign extension from overwriting the high
                // word.
                Decorations.radialGlow(0.0f, 0.2f, 24960, 8, accent, glowCenter, composer, glowModifier)
                val white = Color.White
                val patternModifier = scope.matchParentSize()
                Decorations.pattern(white, patternModifier, 24.0f, 0.0f, 0.06f, composer, 24966, 8)
            } else {
                composer.startReplaceGroup(-1915942932)
            }
            composer.endReplaceGroup()
            val rowPadding = PaddingModifiers.padding(Modifier, 16.0f)
            val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, Alignments.CenterVertically, composer, 48)
            val rowKeyHash = composer.currentCompositeKeyHash().hashCode()
            val rowLocals = composer.currentCompositionLocalMap()
            val rowModifier = ComposedModifiers.materialize(composer, rowPadding)
            val nodeFactory = androidx.compose.ui.node.c.a.b_3
            // Emits the row node: a new node from nodeFactory while inserting, otherwise the
            // existing one is reused. Then rowPolicy, rowLocals, rowKeyHash and rowModifier are
            // written onto it through Updater.
            if (composer.applier() == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.c.a.f_3
            Updater.set(composer, setMeasurePolicy, rowPolicy)
            val setLocalMap = androidx.compose.ui.node.c.a.e_2
            Updater.set(composer, setLocalMap, rowLocals)
            val setKeyHash = androidx.compose.ui.node.c.a.g
            Updater.set(composer, setKeyHash, rowKeyHash)
            val finishKeyHash = androidx.compose.ui.node.c.a.h
            Updater.update(composer, finishKeyHash)
            val setModifier = androidx.compose.ui.node.c.a.d_3
            Updater.set(composer, setModifier, rowModifier)
            CircleBadges.circleBadge(colors.accent, null, 34.0f, false,
                ComposableLambdas.remember(1516044019, IconCircleLambdas(colors, icon, 1), composer), composer, 24960,
                10)
            Spacers.spacer(composer, SizeModifiers.width(12.0f))
            // Weight 1 gives the text column the width left after the badge and the spacer.
            val textWeight = RowScopeInstance.weight(Modifier, 1.0f)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignments.Start, composer, 0)
            val columnKeyHash = composer.currentCompositeKeyHash().hashCode()
            val columnLocals = composer.currentCompositionLocalMap()
            val columnModifier = ComposedModifiers.materialize(composer, textWeight)
            if (composer.applier() == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy)
            Updater.set(composer, setLocalMap, columnLocals)
            NodeOutlines.setKeyHash(columnKeyHash, composer, setKeyHash, composer, finishKeyHash)
            Updater.set(composer, setModifier, columnModifier)
            val localTypography = TypographyLocals.LocalTypography
            val titleStyle = (composer.consume(localTypography) as Typography).labelMedium
            val titleColor = Color.White.copy(alpha = 0.7f)
            TextComposables.text(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composer, 384, 0, 131066)
            val subtitleSize = TextUnits.sp(24)
            val subtitleLineHeight = TextUnits.sp(28)
            val extraBold = FontWeight.ExtraBold
            val subtitleColor = Color.White
            TextComposables.text(subtitle, null, subtitleColor, subtitleSize, null, extraBold, null, 0L, null, null,
                subtitleLineHeight, 0, false, 1, 0, null, null, composer, 1597824, 24624, 243626)
            val descriptionStyle = (composer.consume(localTypography) as Typography).labelSmall
            val descriptionColor = Color.White.copy(alpha = 0.55f)
            TextComposables.text(description, null, descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, descriptionStyle, composer, 384, 0, 131066)
            // The first endNode closes the text column and the second closes the row, mirroring
            // the two startReusableNode calls.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
