/*
 * Composes one of three bodies chosen by variant, casting subject and palette to whatever that
 * branch needs and using flag differently in each. Variant 0 takes an optional ImageBitmap and
 * RankColors: when flag is set and a bitmap exists, it shows the cropped screenshot with a corner
 * badge above a caption row; otherwise it shows an attach prompt. Variant 1 takes a LevelSummary
 * and a State<Color> and shows a single level label. Other variants take a click callback and
 * RankColors and show a title, body text and a full-width button. Each branch skips its body when
 * the change bits permit.
 */
package unnamed

import com.app.beenoor.data.network.models.LevelSummary
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.Modifier
import androidx.compose.material3.Typography
import androidx.compose.runtime.State

// variant 0: payment screenshot picker, 1: level label, otherwise: publish-code card
class PaymentScreenshotSection(
    val variant: Int,
    val subject: Any?,
    val palette: Any?,
    val flag: Boolean,
) : (Composer, Int) -> Unit {

    /**
     * Shortcut for variant 0, where showScreenshot becomes flag: for example, (true, bmp, colors)
     * gives variant 0, subject bmp, palette colors and flag true.
     */
    constructor(showScreenshot: Boolean, screenshot: ImageBitmap?, colors: RankColors) :
        this(0, screenshot, colors, showScreenshot)

    /**
     * The casts run when the lambda is invoked, not when it is constructed, so a subject or
     * palette of the wrong type throws ClassCastException during composition.
     */
    override fun invoke(composer: Composer, intValue: Int) {
        // Read once before the branch; used by the attach prompt column and by the publish card.
        val centerHorizontally = Alignments.CenterHorizontally
        when (variant) {
            0 -> {
                // The nullable cast lets a missing bitmap through, but palette must be a non-null
                // RankColors or the cast on the next line throws.
                val screenshot = subject as ImageBitmap?
                val colors = palette as RankColors
                // Skipping is allowed only when intValue masked with 3 equals 2; for 0, 1 or 3 the
                // body composes.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val marker = ComposerConstants.marker
                    // Both conditions must hold: flag true with a null screenshot still falls to
                    // the attach prompt, and so does a bitmap with flag false.
                    if (flag && screenshot != null) {
                        // Each branch opens a replace group with its own key and closes it before
                        // leaving, so switching between preview and prompt replaces the subtree
                        // instead of reusing the other branch's slots.
                        composer.startReplaceGroup(-1923935453)
                        val top = Arrangement.Top
                        val start = Alignments.Start
                        // Outer preview column: created from nodeFactory on first insertion and
                        // reused otherwise, then given columnPolicy, columnLocals, columnKeyHash
                        // and columnModifier through Updater.
                        val columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
                        val columnKeyHash = composer.currentCompositeKeyHash().hashCode()
                        val columnLocals = composer.currentCompositionLocalMap()
                        val columnModifier = ComposedModifiers.materialize(composer, Modifier)
                        val nodeFactory = androidx.compose.ui.node.c.a.b_3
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
                        Updater.set(composer, setMeasurePolicy, columnPolicy)
                        val setLocalMap = androidx.compose.ui.node.c.a.e_2
                        Updater.set(composer, setLocalMap, columnLocals)
                        val setKeyHash = androidx.compose.ui.node.c.a.g
                        Updater.set(composer, setKeyHash, columnKeyHash)
                        val finishKeyHash = androidx.compose.ui.node.c.a.h
                        Updater.update(composer, finishKeyHash)
                        val setModifier = androidx.compose.ui.node.c.a.d_3
                        Updater.set(composer, setModifier, columnModifier)
                        // Box node that holds both the image and the badge, letting the badge
                        // overlay the image's top-end corner.
                        val boxPolicy = BoxLayout.measurePolicy(Alignments.TopStart, false)
                        val boxKeyHash = composer.currentCompositeKeyHash().hashCode()
                        val boxLocals = composer.currentCompositionLocalMap()
                        val boxModifier = ComposedModifiers.materialize(composer, Modifier)
                        if (composer.applier() == null) {
                            Composables.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting()) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(composer, setMeasurePolicy, boxPolicy)
                        Updater.set(composer, setLocalMap, boxLocals)
                        NodeOutlines.setKeyHash(boxKeyHash, composer, setKeyHash, composer, finishKeyHash)
                        Updater.set(composer, setModifier, boxModifier)
                        // imageWidth is only the fill-width modifier; the 170 height is appended
                        // in the call, and ContentScale.Crop scales the bitmap to cover that area
                        // and clips whatever overflows.
                        val imageWidth = SizeModifiers.fillMaxWidth(Modifier)
                        Images.image(screenshot, "Your payment screenshot", SizeModifiers.height(imageWidth, 170.0f), null,
                            ContentScale.Crop, 0.0f, null, 0, composer, 25008, 232)
                        val topEnd = Alignments.TopEnd
                        // Circular badge aligned to the box's top end, inset by 10 and drawn in
                        // colors.badge, with badgeCheckContent inside.
                        Surfaces.surface(PaddingModifiers.padding(BoxScopeInstance.align(Modifier, topEnd), 10.0f),
                            Shapes.Circle, colors.badge, 0L, 0.0f, 0.0f, null, ComposableSingletons.badgeCheckContent,
                            composer, 12582912, 120)
                        // Closes the box, so the caption row below becomes the next child of the
                        // outer column, under the image.
                        composer.endNode()
                        val rowPadding = PaddingModifiers.paddingSymmetric(Modifier, 13.0f, 10.0f)
                        val centerVertically = Alignments.CenterVertically
                        // The caption row centres its children vertically.
                        val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                        val rowKeyHash = composer.currentCompositeKeyHash().hashCode()
                        val rowLocals = composer.currentCompositionLocalMap()
                        val rowModifier = ComposedModifiers.materialize(composer, rowPadding)
                        if (composer.applier() == null) {
                            Composables.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting()) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(composer, setMeasurePolicy, rowPolicy)
                        Updater.set(composer, setLocalMap, rowLocals)
                        NodeOutlines.setKeyHash(rowKeyHash, composer, setKeyHash, composer, finishKeyHash)
                        Updater.set(composer, setModifier, rowModifier)
                        // Weight 1 gives the text column all the width left after the icon,
                        // pushing the 17-size icon to the row's end.
                        val textWeight = RowScopeInstance.weight(Modifier, 1.0f)
                        val textColumnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
                        val textColumnKeyHash = composer.currentCompositeKeyHash().hashCode()
                        val textColumnLocals = composer.currentCompositionLocalMap()
                        val textColumnModifier = ComposedModifiers.materialize(composer, textWeight)
                        if (composer.applier() == null) {
                            Composables.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting()) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(composer, setMeasurePolicy, textColumnPolicy)
                        Updater.set(composer, setLocalMap, textColumnLocals)
                        NodeOutlines.setKeyHash(textColumnKeyHash, composer, setKeyHash, composer, finishKeyHash)
                        Updater.set(composer, setModifier, textColumnModifier)
                        val localTypography = TypographyLocals.LocalTypography
                        // A semi-bold bodyMedium title in textPrimary sits above a labelSmall hint
                        // in textSecondary.
                        val titleStyle = (composer.consume(localTypography) as Typography).bodyMedium
                        val semiBold = FontWeight.SemiBold
                        TextComposables.text("Screenshot attached", null, colors.textPrimary, 0L, null, semiBold, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131002)
                        val hintStyle = (composer.consume(localTypography) as Typography).labelSmall
                        TextComposables.text("Tap to choose a different one", null, colors.textSecondary, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 131066)
                        // Closes the text column, so the icon is added to the row beside it rather
                        // than inside the column.
                        composer.endNode()
                        val changeIcon = ChangeImageIcon.get()
                        val iconTint = colors.textSecondary
                        IconComposables.icon(changeIcon, null, SizeModifiers.size(Modifier, 17.0f), iconTint, composer,
                            432, 0)
                        // Closes the row, then the outer column, in reverse of their opening
                        // order.
                        composer.endNode()
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1921528582)
                        // Attach prompt: a full-width column with symmetric padding whose children
                        // are centred horizontally.
                        val fullWidth = SizeModifiers.fillMaxWidth(Modifier)
                        val paddedWidth = PaddingModifiers.paddingSymmetric(fullWidth, 16.0f, 26.0f)
                        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                        val columnKeyHash = composer.currentCompositeKeyHash().hashCode()
                        val columnLocals = composer.currentCompositionLocalMap()
                        val columnModifier = ComposedModifiers.materialize(composer, paddedWidth)
                        val nodeFactory = androidx.compose.ui.node.c.a.b_3
                        if (composer.applier() == null) {
                            Composables.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting()) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(composer, androidx.compose.ui.node.c.a.f_3, columnPolicy)
                        Updater.set(composer, androidx.compose.ui.node.c.a.e_2, columnLocals)
                        Updater.set(composer, androidx.compose.ui.node.c.a.g, columnKeyHash)
                        Updater.update(composer, androidx.compose.ui.node.c.a.h)
                        Updater.set(composer, androidx.compose.ui.node.c.a.d_3, columnModifier)
                        // A 46-size accent badge whose content comes from a remembered
                        // UploadHintLambdas over colors.
                        CircleBadges.circleBadge(colors.accent, null, 46.0f, false,
                            ComposableLambdas.remember(1427672409, UploadHintLambdas(colors, 5), composer), composer,
                            24960, 10)
                        Spacers.spacer(composer, SizeModifiers.height(Modifier, 11.0f))
                        val localTypography = TypographyLocals.LocalTypography
                        val titleStyle = (composer.consume(localTypography) as Typography).bodyMedium
                        val semiBold = FontWeight.SemiBold
                        TextComposables.text("Attach your payment screenshot", null, colors.textPrimary, 0L, null,
                            semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0,
                            131002)
                        // The result is cast to Typography, so spacerThenConsume must return the
                        // LocalTypography value read through composer.
                        val hintStyle =
                            (LayoutOutlines.spacerThenConsume(Modifier, 3.0f, composer, localTypography) as Typography)
                                .labelSmall
                        // TextAlign.Center is passed for the hint, while the title above passes no
                        // alignment.
                        TextComposables.text("This is how we confirm your payment", null, colors.textSecondary, 0L, null,
                            null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0,
                            130042)
                        Spacers.spacer(composer, SizeModifiers.height(Modifier, 13.0f))
                        // Surface tinted at 14% of the accent with 10-rounded corners, its content
                        // built by ChooseScreenshotLambdas over colors.
                        Surfaces.surface(null, Shapes.rounded(10.0f), colors.accent.copy(alpha = 0.14f), 0L, 0.0f, 0.0f,
                            null, ComposableLambdas.remember(650540951, ChooseScreenshotLambdas(colors, 4), composer),
                            composer, 12582912, 121)
                        // Closes the prompt column, then its replace group.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Unlike variant 0, a null or non-LevelSummary subject throws here.
                val summary = subject as LevelSummary
                @Suppress("UNCHECKED_CAST")
                val levelColor = palette as State<Color>
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val marker = ComposerConstants.marker
                    // Builds the label text from summary.level and the prefix "Level ".
                    val label = StringConcat.prefix(summary.level, "Level ")
                    val labelStyle = (composer.consume(TypographyLocals.LocalTypography) as Typography).labelMedium
                    // flag true gives Bold and false gives Medium; nothing else in this branch
                    // reads flag.
                    val weight = if (flag) FontWeight.Bold else FontWeight.Medium
                    // Reading State.value during composition subscribes this body to the state, so
                    // a new colour recomposes the label.
                    val color = levelColor.value
                    TextComposables.text(label, PaddingModifiers.paddingSymmetric(Modifier, 15.0f, 10.0f), color, 0L,
                        null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0,
                        131000)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = subject as () -> Unit
                val colors = palette as RankColors
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val marker = ComposerConstants.marker
                    // Publish card: a column padded by 20 whose children are centred horizontally.
                    val cardPadding = PaddingModifiers.padding(Modifier, 20.0f)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.currentCompositeKeyHash().hashCode()
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnModifier = ComposedModifiers.materialize(composer, cardPadding)
                    val nodeFactory = androidx.compose.ui.node.c.a.b_3
                    if (composer.applier() == null) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, androidx.compose.ui.node.c.a.f_3, columnPolicy)
                    Updater.set(composer, androidx.compose.ui.node.c.a.e_2, columnLocals)
                    Updater.set(composer, androidx.compose.ui.node.c.a.g, columnKeyHash)
                    Updater.update(composer, androidx.compose.ui.node.c.a.h)
                    Updater.set(composer, androidx.compose.ui.node.c.a.d_3, columnModifier)
                    val localTypography = TypographyLocals.LocalTypography
                    val titleStyle = (composer.consume(localTypography) as Typography).titleMedium
                    val bold = FontWeight.Bold
                    TextComposables.text("You can publish today's code", null, Color.White, 0L, null, bold, null, 0L,
                        null, TextAlign.Center, 0L, 0, false, 0, 0, null, titleStyle, composer, 1573254, 0, 129978)
                    // The result is cast to Typography as in the attach prompt; bodySmall styles
                    // the explanation in 65% white.
                    val bodyStyle =
                        (LayoutOutlines.spacerThenConsume(Modifier, 6.0f, composer, localTypography) as Typography)
                            .bodySmall
                    TextComposables.text(
                        "Share it with your team. Every time somebody uses it, you earn the same amount they win.",
                        null, Color.White.copy(alpha = 0.65f), 0L, null, null, null, 0L, null, TextAlign.Start, 0L, 0,
                        false, 0, 0, null, bodyStyle, composer, 384, 0, 130042)
                    Spacers.spacer(composer, SizeModifiers.height(Modifier, 16.0f))
                    // A full-width button, 48 tall, with 12-rounded corners and accent / onAccent
                    // colours.
                    val buttonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(Modifier), 48.0f)
                    val buttonShape = Shapes.rounded(12.0f)
                    // onClick is passed straight through; !flag goes to the button, while the
                    // remembered PublishButtonContent receives flag itself.
                    Buttons.button(onClick, buttonModifier, !flag, buttonShape,
                        ButtonDefaults.buttonColors(colors.accent, colors.onAccent, 0L, 0L, composer, 12), null, null,
                        null, ComposableLambdas.remember(-2049993335, PublishButtonContent(flag, colors), composer),
                        composer, 805306416, 480)
                    // Closes the card column; this branch opened no replace group.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
