/*
 * Emits the welcome-gift card as a restartable composable lambda: a Box holding a full-size
 * decorated background and a padded, centred Column. The Column shows a header, then the title
 * tinted with the palette accent. Next comes one of two text branches chosen by claimed, a
 * full-width main button and, only while unclaimed, a close text button. Layout nodes are built
 * directly through the composer, so every startReusableNode needs a matching endNode in the same
 * nesting order. While busy, both buttons are disabled, and the main button's label lambda also
 * receives busy.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.node.ComposeUiNode
import java.math.BigDecimal
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.material3.Typography

/**
 * Card body of the welcome gift: a decorated background, the title, either the claimed notice or
 * the gift amount, and the action buttons.
 */
class WelcomeGiftContent(
    val gift: AppPalette,
    val claimed: Boolean,
    val currency: String,
    val amount: BigDecimal,
    val onClose: () -> Unit,
    val onClick: () -> Unit,
    val busy: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // One flag drives every button, so a pending claim disables the close action too.
        val buttonsEnabled = !busy
        // Runs the body unless the change bits report nothing changed and the composer allows
        // skipping.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val alignment = Alignment.Companion.TopStart
            // Top-start alignment without propagating minimum constraints; the background box
            // reuses the same policy.
            val boxPolicy = BoxMeasurePolicies.measurePolicy(alignment, false)
            val boxHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val modifier = Modifier.Companion.INSTANCE
            val boxModifier = ComposedModifiers.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Companion.Constructor
            // Nodes can only be emitted into a composition that has an applier; without one, this
            // reports the error and throws.
            if (composer.applier == null) {
                Appliers.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // First composition creates a new UI node; recomposition reuses the existing node and
            // only updates it.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            // Each set writes its value into the node only when it differs from the one already
            // stored.
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy)
            val setResolvedLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            NodeUpdater.set(composer, setResolvedLocals, boxLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            NodeUpdater.set(composer, setCompositeKeyHash, boxHash)
            val applyDeferredHash = ComposeUiNode.Companion.ApplyOnDeferredSetCompositeKeyHash
            NodeUpdater.applyBlock(composer, applyDeferredHash)
            val setModifier = ComposeUiNode.Companion.SetModifier
            NodeUpdater.set(composer, setModifier, boxModifier)

            // background layer filling the card
            val backgroundModifier = BoxScopeInstance.INSTANCE.matchParentSize()
            // The background box repeats the outer box's setup, and matchParentSize sizes it to
            // the card without affecting the card's measured size.
            val backgroundPolicy = BoxMeasurePolicies.measurePolicy(alignment, false)
            val backgroundHash = composer.compositeKeyHashCode.hashCode()
            val backgroundLocals = composer.currentCompositionLocalMap
            val materializedBackground = ComposedModifiers.materializeModifier(composer, backgroundModifier)
            if (composer.applier == null) {
                Appliers.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, backgroundPolicy)
            NodeUpdater.set(composer, setResolvedLocals, backgroundLocals)
            NodeUpdates.updateCompositeKeyHash(backgroundHash, composer, setCompositeKeyHash, composer, applyDeferredHash)
            NodeUpdater.set(composer, setModifier, materializedBackground)
            BackgroundDecorations.decoration(Color.White, null, 26.0f, 0.0f, 0.07f, composer, 24966, 10)
            // Closes only the background node; the outer box stays open until the final endNode
            // calls.
            composer.endNode()

            // content column
            val columnModifier = PaddingModifiers.padding(modifier, 24.0f, 28.0f)
            // Children stack from the top and are centred horizontally, inside 24 of horizontal
            // and 28 of vertical padding.
            val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.Companion.CenterHorizontally,
                composer,
                48
            )
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val materializedColumn = ComposedModifiers.materializeModifier(composer, columnModifier)
            if (composer.applier == null) {
                Appliers.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
            NodeUpdater.set(composer, setResolvedLocals, columnLocals)
            NodeUpdates.updateCompositeKeyHash(columnHash, composer, setCompositeKeyHash, composer, applyDeferredHash)
            NodeUpdater.set(composer, setModifier, materializedColumn)
            WelcomeGiftParts.header(composer, 0)
            Spacers.Spacer(composer, SizeModifiers.height(modifier, 18.0f))
            val typographyLocal = TypographyLocals.LocalTypography
            // Text styles come from the Typography composition local, so the title follows the
            // current theme.
            val titleStyle = (composer.consume(typographyLocal) as Typography).titleStyle
            Texts.Text(
                "Welcome gift", null, gift.accent, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composer, 1572870, 0, 131002
            )
            Spacers.Spacer(composer, SizeModifiers.height(modifier, 6.0f))
            // The two branches use distinct replace-group keys, so switching claimed replaces the
            // text nodes instead of reusing them.
            if (claimed) {
                composer.startReplaceGroup(514072207)
                val headingStyle = (composer.consume(typographyLocal) as Typography).headingStyle
                Texts.Text(
                    "Already claimed on this device", null, Color.White, 0L, null, FontWeight.SemiBold, null, 0L, null,
                    Outlines.boxTextAlign(TextAlign.Center), 0L, 0, false, 0, 0, null, headingStyle, composer, 1573254,
                    0, 129978
                )
                val bodyStyle = (LayoutOutlines.spacedConsume(modifier, 10.0f, composer, typographyLocal) as Typography).bodyStyle
                val lineHeight = TextUnits.sp(18)
                // Claimed body text is start-aligned, white at 70 percent alpha, with an 18 sp
                // line height.
                Texts.Text(
                    "The welcome gift can be claimed once per device, and another account has already used it on this phone.",
                    null, Color.`copy_wmQWz5c$default`(Color.White, 0.7f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null,
                    null, 0L, null, TextAlign.box_impl(TextAlign.Start), lineHeight, 0, false, 0, 0, null, bodyStyle,
                    composer, 384, 48, 127994
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(515230584)
                // toPlainString avoids exponent notation, so an amount of 1E+2 shows as 100 and
                // the line reads, for example, USD 100.
                val plainAmount = amount.toPlainString()
                val amountText = "$currency $plainAmount"
                val displayStyle = (composer.consume(typographyLocal) as Typography).displayStyle
                Texts.Text(
                    amountText, null, Color.White, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, displayStyle, composer, 1573248, 0, 131002
                )
                val bodyStyle = (LayoutOutlines.spacedConsume(modifier, 10.0f, composer, typographyLocal) as Typography).bodyStyle
                val lineHeight = TextUnits.sp(18)
                // Unclaimed body text uses the same colour and line height but is centre-aligned.
                Texts.Text(
                    "A one-time gift for joining. Tap below and it goes straight into your referral wallet.", null,
                    Color.`copy_wmQWz5c$default`(Color.White, 0.7f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null,
                    0L, null, Outlines.boxTextAlign(TextAlign.Center), lineHeight, 0, false, 0, 0, null, bodyStyle,
                    composer, 384, 48, 127994
                )
                composer.endReplaceGroup()
            }
            Spacers.Spacer(composer, SizeModifiers.height(modifier, 22.0f))
            // Once claimed, the main button only closes the card; otherwise it starts the claim.
            val onClaimClick = if (claimed) onClose else onClick
            // Full width, 50 tall, with corners rounded at 14.
            val buttonModifier = SizeModifiers.height(SizeModifiers.`fillMaxWidth$default`(modifier, 0.0f, 1, null), 50.0f)
            val buttonShape = RoundedCornerShapes.RoundedCornerShape(14.0f)
            val accent = gift.accent
            Buttons.Button(
                onClaimClick,
                buttonModifier,
                buttonsEnabled,
                buttonShape,
                ButtonDefaults.buttonColors(
                    accent,
                    gift.onAccent,
                    Color.`copy_wmQWz5c$default`(accent, 0.5f, 0.0f, 0.0f, 0.0f, 14, null),
                    0L,
                    composer,
                    8
                ),
                null,
                null,
                null,
                ComposableLambdas.rememberComposableLambda(-735898032, WelcomeGiftButtonLabel(busy, gift, claimed), composer),
                composer,
                805306416,
                480
            )
            // Only the unclaimed card gets a separate close text button; a claimed card already
            // closes through the main button.
            if (!claimed) {
                SharedOutlines.startGroupWithSpacer(composer, 517454524, modifier, 4.0f, composer)
                Buttons.TextButton(
                    onClose, null, buttonsEnabled, null, null, null, WelcomeGiftSingletons.closeButtonContent, composer,
                    805306368, 506
                )
            } else {
                // The claimed path opens an empty replace group so that the shared endReplaceGroup
                // below closes a group on this path as well.
                composer.startReplaceGroup(510512322)
            }
            composer.endReplaceGroup()
            // These two endNode calls close the column and then the outer box, the reverse of the
            // order they were opened.
            composer.endNode()
            composer.endNode()
        } else {
            // Nothing changed, so the existing nodes are left as they are.
            composer.skipToGroupEnd()
        }
    }
}
