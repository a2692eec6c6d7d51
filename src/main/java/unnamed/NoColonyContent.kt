/*
 * Renders one of two composable pieces, chosen by the kind field, which the two public
 * constructors set by argument order alone. Kind 0 emits a box holding a full-size glow layer and
 * a padded column with an icon, a bold title, a centered subtitle and a button that calls onClick.
 * Any other kind emits an icon button that calls onClick with colored content. Every layout node
 * follows one sequence: check the applier, start a reusable node, create it on first composition
 * or reuse it otherwise, write policy, locals, key hash and modifier, then close it with endNode.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Typography

class NoColonyContent private constructor(
    @JvmField val kind: Int,
    @JvmField val onClick: () -> Unit,
    @JvmField val colors: RankColors
) : Function2<Composer, Int, Unit> {

    /**
     * Passing colors first gives kind 0, the card, while the next constructor with onClick first
     * gives kind 1, so swapping argument order changes what is drawn.
     */
    constructor(colors: RankColors, onClick: () -> Unit) : this(0, onClick, colors)

    constructor(onClick: () -> Unit, colors: RankColors) : this(1, onClick, colors)

    // Kind 0 draws the empty-colony card, any other kind the icon button
    override fun invoke(composer: Composer, id: Int) {
        when (kind) {
            0 -> {
                // The body runs only when the composer asks for it; otherwise skipToGroupEnd keeps
                // the earlier output of this group.
                if (composer.shouldExecute(id and 1, (id and 3) != 2)) {
                    val topStart = Alignments.TopStart
                    // The outer box aligns children to the top start, and its two children, the
                    // glow box and the column, overlap; the glow is emitted first, so it sits
                    // beneath.
                    val outerPolicy = boxMeasurePolicy(topStart, false)
                    val outerKeyHash = composer.compoundKeyHash.hashCode()
                    val outerLocals = composer.currentLocalMap()
                    val base = Modifier2
                    val outerModifier = materializeModifier(composer, base)
                    // This node factory and the setters fetched below are reused for all three
                    // nodes this branch emits.
                    val constructor = androidx.compose.ui.node.c.a.b_3
                    // With no applier, invalidApplier is called and a NullPointerException is
                    // thrown, so no node is started.
                    if (composer.currentApplier() == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.c.a.f_3
                    updaterSet(composer, setMeasurePolicy, outerPolicy)
                    val setLocals = androidx.compose.ui.node.c.a.e_2
                    updaterSet(composer, setLocals, outerLocals)
                    val setKeyHash = androidx.compose.ui.node.c.a.g
                    updaterSet(composer, setKeyHash, outerKeyHash)
                    val applyChanges = androidx.compose.ui.node.c.a.h
                    updaterInit(composer, applyChanges)
                    val setModifier = androidx.compose.ui.node.c.a.d_3
                    updaterSet(composer, setModifier, outerModifier)

                    // The glow box matches its parent's size, so it covers whatever area the
                    // column gives the outer box.
                    val glowModifier = BoxScopeHolder.matchParent()
                    val glowPolicy = boxMeasurePolicy(topStart, false)
                    val glowKeyHash = composer.compoundKeyHash.hashCode()
                    val glowLocals = composer.currentLocalMap()
                    val glowMaterialized = materializeModifier(composer, glowModifier)
                    if (composer.currentApplier() == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updaterSet(composer, setMeasurePolicy, glowPolicy)
                    updaterSet(composer, setLocals, glowLocals)
                    // writeKeyHashAndInit stands in for the separate key-hash write and init call
                    // used for the outer node.
                    writeKeyHashAndInit(glowKeyHash, composer, setKeyHash, composer, applyChanges)
                    updaterSet(composer, setModifier, glowMaterialized)
                    val glowColor = colors.textPrimary
                    ambientGlow(glowColor, null, 22.0f, 0.0f, 0.04f, composer, 24960, 10)
                    // This closes the glow box, so the column that follows becomes the outer box's
                    // second child.
                    composer.endNode()

                    // The column fills the width with 18 units of padding, stacks from the top and
                    // centers each child horizontally.
                    val columnModifier = padded(base.fillMaxWidth(), 18.0f)
                    val columnPolicy = columnMeasurePolicy(Arrangements.Top, Alignments.CenterHorizontally, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = materializeModifier(composer, columnModifier)
                    if (composer.currentApplier() == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updaterSet(composer, setMeasurePolicy, columnPolicy)
                    updaterSet(composer, setLocals, columnLocals)
                    writeKeyHashAndInit(columnKeyHash, composer, setKeyHash, composer, applyChanges)
                    updaterSet(composer, setModifier, columnMaterialized)
                    tintedIcon(colors.primary, null, 52.0f, composer, 384)
                    spacer(composer, withHeight(base, 10.0f))
                    val typographyLocal = LocalTypography
                    val titleStyle = (composer.consume(typographyLocal) as Typography).headline
                    val weight = FontWeight.Bold
                    styledText(
                        "No Active Colony", null, colors.textPrimary, 0L, null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 1572870, 0, 131002
                    )
                    // spacerThenConsume places a 3-unit gap under the title and returns the
                    // current Typography, whose body style the subtitle uses.
                    val bodyStyle = (spacerThenConsume(base, 3.0f, composer, typographyLocal) as Typography).body
                    styledText(
                        "Start your investment journey today", null, colors.textSecondary, 0L, null, null, null, 0L,
                        null, TextAlign.box(TextAlignment.Center), 0L, 0, false, 0, 0, null, bodyStyle, composer, 6,
                        0, 130042
                    )
                    spacer(composer, withHeight(base, 13.0f))
                    val shape = roundedShape(11.0f)
                    val buttonPalette = buttonColors(colors.primary, colors.background, 0L, 0L, composer, 12)
                    val contentPadding = paddingValues(20.0f, 9.0f)
                    // The button draws ColonySingletons.actionContent as its label and invokes the
                    // same onClick given to the constructor.
                    button(
                        onClick, null, false, shape, buttonPalette, null, null, contentPadding,
                        ColonySingletons.actionContent, composer, 817889280, 358
                    )
                    // The first endNode closes the column and the second closes the outer box,
                    // matching the two nodes still open.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(id and 1, (id and 3) != 2)) {
                    // The content is ColorContent for these colors, wrapped with composableLambda
                    // under a fixed key.
                    val content = composableLambda(956628923, ColorContent(colors, 3), composer)
                    iconButton(onClick, null, false, null, null, null, content, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
