/*
 * Renders one of nine small composable bodies, chosen by the caseId given at construction, through
 * a single two-argument function that receives a Composer and an Int of change flags. Cases 0, 2,
 * 3 and 5 draw one sized icon, and case 6 draws a mail outline vector that it builds on first use
 * and caches. Case 1 wraps an icon in a centered box, cases 4 and 7 draw empty-state cards, case 8
 * draws a titled notice column, and every other id draws a caption. All colors come from the
 * RankColors passed in. Layout nodes are emitted by hand: start the node, create or reuse it, set
 * its measure policy, locals, key hash and modifier, emit its children, then call a matching
 * endNode.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * caseId is fixed for each instance, so an instance always renders the same body; any value
 * outside 0 to 8, negatives included, renders the caption.
 */
class ScreenContentLambda4(
    val colors: RankColors,
    val caseId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch uses the same gate: the body runs only when composer.p returns true for bit 0
     * of changed and for whether its low two bits differ from 2; otherwise skipToGroupEnd is
     * called. For changed = 2 the arguments are 0 and false; for changed = 3 they are 1 and true.
     * Drawn branches return Unit early and the skip path falls through to the final return, so the
     * result is Unit in every case.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These four values are read on every call, although overlay and topStart are used only by
        // cases 4 and 7.
        val overlay = BoxScopeHolder
        val topStart = Alignment.TopStart
        val centerHorizontally = Alignment.CenterHorizontally
        val modifier = Modifier
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val removeButtonNode = changed and 1
                if (composer.p(removeButtonNode, ((changed and 3) != 2))) {
                    val icon = closeIcon()
                    // Close glyph at size 17 in the removal color, described as "Remove image";
                    // the trailing 432 and 0 are passed the same way in cases 0 to 5.
                    Icon(icon, "Remove image", modifier.size(17.0f), this.colors.removeColor, composer, 432, 0)
                    return Unit
                }
                composer.skipToGroupEnd()
            }

            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val chatPlaceholderSmall = changed and 1
                if (composer.p(chatPlaceholderSmall, ((changed and 3) != 2))) {
                    // A single box with centered content and the bare Modifier, holding the
                    // 24-sized chat icon.
                    val measurePolicy = boxMeasurePolicy(Alignment.Center, false)
                    // Key hash and locals are read before the node is started and are then written
                    // into it below.
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // invalidApplier is reached before any node is started when the composer has
                    // no applier.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // While inserting, a new node is created from ComposeUiNode.Constructor;
                    // otherwise the existing node at this position is used in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    updateNode(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    updateNode(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    updaterInit(composer, ComposeUiNode.h)
                    updateNode(composer, ComposeUiNode.SetModifier, materialized)
                    val icon = chatIcon()
                    Icon(icon, "Chat with support", modifier.size(24.0f), this.colors.chatColor, composer, 432, 0)
                    // Closes the box; in each branch every startReusableNode is paired with one
                    // endNode.
                    composer.endNode()
                    return Unit
                }
                composer.skipToGroupEnd()
            }

            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val replyPreviewInline = changed and 1
                if (composer.p(replyPreviewInline, ((changed and 3) != 2))) {
                    val icon = closeIcon()
                    // Same close glyph as case 0, but at size 18, in the text color, described as
                    // "Cancel reply".
                    Icon(icon, "Cancel reply", modifier.size(18.0f), this.colors.textColor, composer, 432, 0)
                    return Unit
                }
                composer.skipToGroupEnd()
            }

            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val receiptPayloadButton = changed and 1
                if (composer.p(receiptPayloadButton, ((changed and 3) != 2))) {
                    val icon = actionIcon()
                    val iconColor = this.colors.iconColor
                    val mailOutline = modifier.size(18.0f)
                    // Passes null as the description, unlike cases 0 to 2.
                    Icon(icon, null, mailOutline, iconColor, composer, 432, 0)
                    return Unit
                }
                composer.skipToGroupEnd()
            }

            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val proofSubmittedBody = changed and 1
                if (composer.p(proofSubmittedBody, ((changed and 3) != 2))) {
                    // Outer box holding the glow, with the centered column drawn on top
                    val measurePolicy = boxMeasurePolicy(topStart, false)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters are kept in locals because the inner box and the column below
                    // write through the same ones.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    updateNode(composer, setMeasurePolicy, measurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    updateNode(composer, setLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    updateNode(composer, setKeyHash, keyHash)
                    val nodeUpdate = ComposeUiNode.h
                    updaterInit(composer, nodeUpdate)
                    val setModifier = ComposeUiNode.SetModifier
                    updateNode(composer, setModifier, materialized)
                    // The glow box takes overlay.matchParent(), not the plain modifier, so it is sized
                    // separately from the column.
                    val innerModifier = overlay.matchParent()
                    val innerMeasurePolicy = boxMeasurePolicy(topStart, false)
                    // Key hash and locals are read again for this node instead of reusing the
                    // outer box's values.
                    val innerKeyHash = composer.l().hashCode()
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerMaterialized = materializeModifier(composer, innerModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, setMeasurePolicy, innerMeasurePolicy)
                    updateNode(composer, setLocals, innerLocalMap)
                    // updateKeyHash receives both the key-hash setter and nodeUpdate, taking the
                    // place of the updateNode plus updaterInit pair used on the outer box.
                    updateKeyHash(innerKeyHash, composer, setKeyHash, composer, nodeUpdate)
                    updateNode(composer, setModifier, innerMaterialized)
                    // The glow is the inner box's only child. The endNode after it closes the
                    // inner box, so the column that follows is its sibling inside the outer box.
                    ambientGlow(this.colors.primaryColor, null, 22.0f, 0.0f, 0.04f, composer, 24960, 10)
                    composer.endNode()
                    // The column fills the width with padding 20 (24 in case 7) and centers its
                    // children horizontally under a top arrangement.
                    val columnModifier = modifier.fillMaxWidth().padding(20.0f)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = materializeModifier(composer, columnModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, setMeasurePolicy, columnPolicy)
                    updateNode(composer, setLocals, columnLocalMap)
                    updateKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeUpdate)
                    updateNode(composer, setModifier, columnMaterialized)
                    // Circle in the success color at 44, whose content is IconContent built from
                    // the same colors with id 3 and held by rememberComposableContent under a
                    // fixed key.
                    IconCircle(
                        this.colors.successColor,
                        null,
                        44.0f,
                        false,
                        rememberComposableContent(1296519908, IconContent(this.colors, 3), composer),
                        composer,
                        24960,
                        10
                    )
                    // Gap of 10 between the circle and the title.
                    addSpacer(composer, modifier.height(10.0f))
                    val typographyLocal = LocalAppTypography
                    // Typography is read from the LocalAppTypography composition local; the title
                    // uses its heading style, bold, in the primary color.
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).heading
                    val titleWeight = FontWeight.Bold
                    Text(
                        "Proof submitted", null, this.colors.primaryColor, 0L, null, titleWeight, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131002
                    )
                    // addSpacerAndConsume gets the gap 3 and the same local, and its result is
                    // cast to AppTypography to take the body style.
                    val bodyStyle = (addSpacerAndConsume(modifier, 3.0f, composer, typographyLocal) as AppTypography).body
                    // The body is centered through TextAlignment.Center in the tenth argument; the
                    // title sets no alignment.
                    Text(
                        "An administrator will review your payment. Your balance updates once it is confirmed.",
                        null, this.colors.textColor, 0L, null, null, null, 0L, null,
                        TextAlignment.of(TextAlignment.Center), 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0,
                        130042
                    )
                    // These two calls close the column and then the outer box; together with the
                    // inner box closed earlier, the three node starts in this branch are matched
                    // by three ends.
                    composer.endNode()
                    composer.endNode()
                    return Unit
                }
                composer.skipToGroupEnd()
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val chatHeaderRow = changed and 1
                if (composer.p(chatHeaderRow, ((changed and 3) != 2))) {
                    // Status icon at 18 in the text color, with no description.
                    val icon = statusIcon()
                    val warningColor = this.colors.textColor
                    val warning = modifier.size(18.0f)
                    Icon(icon, null, warning, warningColor, composer, 432, 0)
                    return Unit
                }
                composer.skipToGroupEnd()
            }

            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val chatCardHeader = changed and 1
                if (composer.p(chatCardHeader, ((changed and 3) != 2))) {
                    // mailOutlineIcon is not a member of this class, so the built vector persists
                    // across calls and is only rebuilt while it is still null.
                    var mailIcon = mailOutlineIcon
                    // Builds the mail outline vector once and caches it
                    if (mailIcon == null) {
                        // Default size and viewport are both 24 by 24, so path coordinates map one
                        // to one onto dp.
                        val builder = ImageVector.Builder(
                            "Rounded.MailOutline", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = false
                        )
                        val fillType = DefaultFillType
                        val fill = SolidColor(Color.Black)
                        val cap = StrokeCap.Butt
                        val join = StrokeJoin.Bevel
                        val path = PathBuilder()
                        // First subpath traces the outer envelope with corners of radius about 2.
                        // For example, curveToRelative(-1.1, 0, -1.99, 0.9, -1.99, 2) from (4, 4)
                        // ends at (2.01, 6), and lineTo then runs down to (2, 18).
                        path.moveTo(20.0f, 4.0f)
                        path.lineTo(4.0f, 4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        path.lineTo(2.0f, 18.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 6.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        // Second subpath is the inner area: from (19, 18) left to (5, 18), up to
                        // (4, 8), then a V dipping to (10.94, 12.34), since 4 + 6.94 and 8 + 4.34,
                        // then across to (13.06, 12.34), up to (20, 8) and down 9 to (20, 17).
                        path.moveTo(19.0f, 18.0f)
                        path.lineTo(5.0f, 18.0f)
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                        path.lineTo(4.0f, 8.0f)
                        path.lineToRelative(6.94f, 4.34f)
                        path.curveToRelative(0.65f, 0.41f, 1.47f, 0.41f, 2.12f, 0.0f)
                        path.lineTo(20.0f, 8.0f)
                        path.verticalLineToRelative(9.0f)
                        path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                        path.close()
                        // Third subpath is the flap triangle through (12, 11), (4, 6) and (20, 6),
                        // whose last relative step of -8, +5 returns to the start.
                        path.moveTo(12.0f, 11.0f)
                        path.lineTo(4.0f, 6.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.lineToRelative(-8.0f, 5.0f)
                        path.close()
                        // Only a fill is given, black at alpha 1, with the stroke brush null; cap,
                        // join and the stroke values apply only to a stroke, so none is drawn
                        // here.
                        mailIcon = builder.addPath(
                            path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f
                        ).build()
                        mailOutlineIcon = mailIcon
                    }
                    // The only Icon call here without a size modifier; it passes null with 48 and
                    // 4 in place of 432 and 0.
                    Icon(mailIcon, null, null, this.colors.primaryColor, composer, 48, 4)
                    return Unit
                }
                composer.skipToGroupEnd()
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val availableColony = changed and 1
                if (composer.p(availableColony, ((changed and 3) != 2))) {
                    // Outer box holding the glow, with the centered column drawn on top
                    val measurePolicy = boxMeasurePolicy(topStart, false)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    updateNode(composer, setMeasurePolicy, measurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    updateNode(composer, setLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    updateNode(composer, setKeyHash, keyHash)
                    val nodeUpdate = ComposeUiNode.h
                    updaterInit(composer, nodeUpdate)
                    val setModifier = ComposeUiNode.SetModifier
                    updateNode(composer, setModifier, materialized)
                    // Same structure as case 4, but as a separate copy, so a change to one card is
                    // not carried into the other.
                    val innerModifier = overlay.matchParent()
                    val innerMeasurePolicy = boxMeasurePolicy(topStart, false)
                    val innerKeyHash = composer.l().hashCode()
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerMaterialized = materializeModifier(composer, innerModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, setMeasurePolicy, innerMeasurePolicy)
                    updateNode(composer, setLocals, innerLocalMap)
                    updateKeyHash(innerKeyHash, composer, setKeyHash, composer, nodeUpdate)
                    updateNode(composer, setModifier, innerMaterialized)
                    ambientGlow(this.colors.primaryColor, null, 22.0f, 0.0f, 0.04f, composer, 24960, 10)
                    composer.endNode()
                    // Padding 24 here against 20 in case 4.
                    val columnModifier = modifier.fillMaxWidth().padding(24.0f)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = materializeModifier(composer, columnModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, setMeasurePolicy, columnPolicy)
                    updateNode(composer, setLocals, columnLocalMap)
                    updateKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeUpdate)
                    updateNode(composer, setModifier, columnMaterialized)
                    // tintedIcon in the chat color at 52 takes the place of case 4's IconCircle.
                    tintedIcon(this.colors.chatColor, null, 52.0f, composer, 384)
                    addSpacer(composer, modifier.height(10.0f))
                    val typographyLocal = LocalAppTypography
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).heading
                    val titleWeight = FontWeight.Bold
                    Text(
                        "No colony yet", null, this.colors.primaryColor, 0L, null, titleWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131002
                    )
                    // Same gap of 3 and body style as case 4.
                    val bodyStyle = (addSpacerAndConsume(modifier, 3.0f, composer, typographyLocal) as AppTypography).body
                    Text(
                        "Activate a colony from the Colonies tab to start earning.", null, this.colors.textColor, 0L,
                        null, null, null, 0L, null, TextAlignment.of(TextAlignment.Center), 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 6, 0, 130042
                    )
                    // Closes the column and then the outer box, matching this branch's three node
                    // starts.
                    composer.endNode()
                    composer.endNode()
                    return Unit
                }
                composer.skipToGroupEnd()
            }

            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p((1 and changed), ((changed and 3) != 2))) {
                    // The column alone, with no outer box or glow, padded 24.
                    val columnModifier = modifier.padding(24.0f)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, columnModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                    updateNode(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    updateNode(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    updaterInit(composer, ComposeUiNode.h)
                    updateNode(composer, ComposeUiNode.SetModifier, materialized)
                    val typographyLocal = LocalAppTypography
                    // Uses the subheading style rather than heading, in the paused color.
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).subheading
                    val titleWeight = FontWeight.Bold
                    Text(
                        "Promo codes are paused", null, this.colors.pausedColor, 0L, null, titleWeight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131002
                    )
                    // The gap before the body is 6 here, against 3 in the cards.
                    val bodyStyle = (addSpacerAndConsume(modifier, 6.0f, composer, typographyLocal) as AppTypography).body
                    Text(
                        "They will be back soon. Nothing you have already won is affected.", null,
                        this.colors.textColor, 0L, null, null, null, 0L, null, TextAlignment.of(TextAlignment.Center),
                        0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 130042
                    )
                    // A single endNode, since this branch starts only the column.
                    composer.endNode()
                    return Unit
                }
                composer.skipToGroupEnd()
            }

            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p((1 and changed), ((changed and 3) != 2))) {
                    // Emits no layout node: the caption style and the padding of 14 and 12 go
                    // straight to Text.
                    val captionStyle = (composer.consume(LocalAppTypography) as AppTypography).caption
                    Text(
                        "This phone is holding the maximum of 5 accounts. Sign out of one to add another.",
                        modifier.padding(14.0f, 12.0f), this.colors.textColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, captionStyle, composer, 48, 0, 131064
                    )
                    return Unit
                }
                composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
