/*
 * Renders the reward card through the composer by hand: it emits a column node, sets its measure
 * policy, locals, key hash and padded modifier, then fills it with the scaled icon, title,
 * formatted amount, creator message and a claim button wired to onClaim. The outer variant builds
 * its content by remembering a fresh instance of this class at variant 0, so both share the same
 * palette, reward, callback and scale.
 */
package unnamed

import com.app.beenoor.data.network.models.PromoReward
import java.math.BigDecimal
import java.math.BigInteger
import androidx.compose.material3.Typography

/**
 * Content of the promo reward card. Variant 0 draws the reward column; any other
 * variant draws a bordered surface that holds variant 0.
 */
class RewardContent(
    private val palette: Palette,
    private val reward: PromoReward,
    private val onClaim: () -> Unit,
    private val iconScale: ObservableValue<Float>,
    private val variant: Int,
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changed: Int) {
        when (variant) {
            0 -> {
                // The composer decides from the low bits of changed whether the content must be
                // rebuilt; otherwise the whole group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = UiModifier.Empty
                    // The 24 padding goes only on the column's own modifier, while the children
                    // below start again from the bare Empty modifier.
                    val padded = PaddingModifiers.padding(modifier, 24.0f)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.Defaults.horizontal, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalsMap()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val factory = androidx.compose.ui.node.c.a.b_3
                    // Node emission needs an applier; without one invalidApplier is called before
                    // any node is started.
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                    }
                    // Emit the column node and set its properties.
                    composer.startReusableNode()
                    // Inserting creates a fresh node from the factory, recomposition reuses the
                    // existing one, and the setters below update it in both cases.
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                    NodeUpdater.set(composer, androidx.compose.ui.node.c.a.e_2, localMap)
                    NodeUpdater.set(composer, androidx.compose.ui.node.c.a.g, compositeKeyHash)
                    NodeUpdater.apply(composer, androidx.compose.ui.node.c.a.h)
                    NodeUpdater.set(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // Everything emitted from here until endNode becomes a child of this column;
                    // the icon is scaled by iconScale's current value.
                    IconBox.render(
                        palette.accent, LayoutHelpers.scale(modifier, iconScale.value), 64.0f, false,
                        ComposableLambdas.remember(164222995, PaletteLambda(palette, 8), composer), composer, 24960, 8
                    )
                    LayoutHelpers.spacer(composer, SizeModifiers.height(modifier, 14.0f))
                    val typographyLocal = TypographyLocals.local
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleStyle
                    val titleWeight = TextWeight.EMPHASIS
                    TextLabel.show(
                        "You won", null, palette.title, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 1572870, 0, 131002
                    )
                    LayoutHelpers.spacer(composer, SizeModifiers.height(modifier, 5.0f))
                    val amount = reward.amount
                    // Zero is replaced by a scale-0 value so it prints as "Rs 0"; other amounts
                    // drop trailing zeros, e.g. 1500.00 gives "Rs 1500" and 12.50 gives "Rs 12.5".
                    val amountText = "Rs " +
                        (if (amount.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else amount.stripTrailingZeros())
                            .toPlainString()
                    val amountStyle = (composer.consume(typographyLocal) as Typography).amountStyle
                    val amountWeight = TextWeight.STRONG
                    TextLabel.show(
                        amountText, null, palette.primary, 0L, null, amountWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        amountStyle, composer, 1572864, 0, 131002
                    )
                    LayoutHelpers.spacer(composer, SizeModifiers.height(modifier, 5.0f))
                    // A blank creator name falls back to the generic line; otherwise the name is
                    // placed before "'s code".
                    val message = if (StringChecks.isBlank(reward.creatorName)) {
                        "Added to your referral wallet."
                    } else {
                        "From " + reward.creatorName + "'s code. Added to your referral wallet."
                    }
                    val captionStyle = (composer.consume(typographyLocal) as Typography).captionStyle
                    TextLabel.show(
                        message, null, palette.muted, 0L, null, null, null, 0L, null,
                        TextAlignValue.of(TextAlignConstants.CENTER), 0L, 0, false, 0, 0, null,
                        captionStyle, composer, 0, 0, 130042
                    )
                    LayoutHelpers.spacer(composer, SizeModifiers.height(modifier, 18.0f))
                    // The claim button spans the full width at height 46 with 12-radius corners.
                    val buttonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier), 46.0f)
                    val shape = RoundedShapes.rounded(12.0f)
                    val buttonColors = ButtonStyles.colors(palette.primary, palette.surface, 0L, 0L, composer, 12)
                    ActionButton.show(
                        onClaim, buttonModifier, false, shape, buttonColors, null, null, null,
                        StaticContents.buttonContent, composer, 805306416, 484
                    )
                    // Closes the column started above, pairing with startReusableNode.
                    composer.endNode()
                } else {
                    // Nothing to redo, so the composer skips past the whole group.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val shape = RoundedShapes.rounded(22.0f)
                    // The outer card uses 22-radius corners, the palette's surface color and a
                    // 1-wide border in the outline color.
                    SurfaceBox.show(
                        null, shape, palette.surface, 0L, 0.0f, 0.0f, Borders.stroke(palette.outline, 1.0f),
                        ComposableLambdas.remember(
                            -1388712700, RewardContent(palette, reward, onClaim, iconScale, 0), composer
                        ),
                        composer, 12582912, 57
                    )
                } else {
                    // Same skip as in the inner variant.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
