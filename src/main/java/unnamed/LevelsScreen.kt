/*
 * Draws the levels screen as a padded column. The column holds a header row, made of a circular
 * icon badge and two lines of title text, then one row per level with faded dividers between them,
 * then a rounded tinted surface built from the colours and levelProgress. Every layout node
 * follows the same sequence: read its measure policy, key hash, locals and materialized modifier;
 * check the applier; start a reusable node; create or reuse it; set the node's properties; emit
 * its children; then endNode. The nested nodes must close innermost first, so the badge box, title
 * column, header row and outer column end in that order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.node.ComposeUiNode
import com.app.beenoor.data.network.models.LevelSummary
import androidx.compose.material3.Typography

/**
 * levels is read by position and every element is cast to LevelSummary. levelProgress is used only
 * by the surface content.
 */
class LevelsScreen(
    @JvmField val levels: ArrayList<*>,
    @JvmField val colors: RankColors,
    @JvmField val levelProgress: Double
) : TwoArgLambda {
    /**
     * Both arguments arrive untyped, so a composer or changed value of another type throws
     * ClassCastException on the casts below.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as UiComposer
        val changed = changedArg as Int
        // The second argument is false only when the two low bits of changed are binary 10. For
        // example, changed = 6 gives 6 and 3 = 2, so false; changed = 3 gives true.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val traceLevel = RecompositionTrace.level
            val styleDefaults = StyleDefaults.instance
            val modifier = UiModifier.Companion
            // Only the outer column gets the 16 padding; every inner node starts from the bare
            // modifier.
            val paddedModifier = PaddingModifiers.padding(modifier, 16f)
            val columnArrangement = Arrangements.top
            val columnAlignment = Alignments.Companion.start

            // Outer column node
            val outerPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0)
            // The key hash, locals and modifier are read before the node is started, so they
            // belong to the enclosing position.
            val outerKeyHash = composer.compoundKeyHash.hashCode()
            val outerLocals = composer.currentLocals()
            val outerModifier = ModifierMaterializer.materialize(composer, paddedModifier)
            val constructor = ComposeUiNode.Constructor
            // The node cannot be started without an applier, so a null applier ends here with an
            // exception.
            if (composer.applier() == null) {
                ComposeChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is built with the constructor; on recomposition the
            // existing node in this slot is reused and only updated.
            if (composer.inserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(composer, setMeasurePolicy, outerPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(composer, setLocals, outerLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            NodeUpdater.set(composer, setKeyHash, outerKeyHash)
            val deferredInit = ComposeUiNode.h
            NodeUpdater.init(composer, deferredInit)
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(composer, setModifier, outerModifier)

            // Header row node
            val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.Companion.centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentLocals()
            val rowModifier = ModifierMaterializer.materialize(composer, modifier)
            if (composer.applier() == null) {
                ComposeChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy)
            NodeUpdater.set(composer, setLocals, rowLocals)
            // The inner nodes set their key hash and run the deferred init through one
            // CompositeKeyUpdates.apply call, where the outer column made two separate NodeUpdater
            // calls.
            CompositeKeyUpdates.apply(rowKeyHash, composer, setKeyHash, composer, deferredInit)
            NodeUpdater.set(composer, setModifier, rowModifier)

            // Circular badge holding the icon
            val badgeShape = Clipping.clip(Sizing.size(modifier, 34f), Shapes.circle)
            val badgeModifier = Backgrounds.background(badgeShape, colors.badgeColor)
            val boxPolicy = BoxLayout.measurePolicy(Alignments.Companion.center, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentLocals()
            val boxModifier = ModifierMaterializer.materialize(composer, badgeModifier)
            if (composer.applier() == null) {
                ComposeChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy)
            NodeUpdater.set(composer, setLocals, boxLocals)
            CompositeKeyUpdates.apply(boxKeyHash, composer, setKeyHash, composer, deferredInit)
            NodeUpdater.set(composer, setModifier, boxModifier)
            val icon = LevelIcons.icon()
            val iconTint = colors.ContentColor
            // The icon has a null content description and is tinted with colors.ContentColor.
            VectorIcon.draw(icon, null, Sizing.size(modifier, 17f), iconTint, composer, 432, 0)
            composer.endNode()
            // The 11 gap separates the badge from the title column inside the row.
            SpacerView.spacer(composer, Sizing.width(11f))

            // Title column node
            val titlePolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0)
            val titleKeyHash = composer.compoundKeyHash.hashCode()
            val titleLocals = composer.currentLocals()
            val titleModifier = ModifierMaterializer.materialize(composer, modifier)
            if (composer.applier() == null) {
                ComposeChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, titlePolicy)
            NodeUpdater.set(composer, setLocals, titleLocals)
            CompositeKeyUpdates.apply(titleKeyHash, composer, setKeyHash, composer, deferredInit)
            NodeUpdater.set(composer, setModifier, titleModifier)
            val typographyLocal = TypographyLocals.local
            // The heading style comes from the typography composition local; the cast throws if
            // that local holds anything other than a Typography.
            val headingStyle = (composer.consume(typographyLocal) as Typography).headingStyle
            val titleWeight = TextWeight.medium
            TextView.text(
                "How you earn",
                null,
                colors.titleColor,
                0L,
                null,
                titleWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                headingStyle,
                composer,
                1572870,
                0,
                131002
            )
            // The local is consumed a second time to take the supporting style for the subtitle.
            val supportingStyle = (composer.consume(typographyLocal) as Typography).supportingStyle
            TextView.text(
                "Your rewards at every level",
                null,
                colors.subtitleColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                supportingStyle,
                composer,
                6,
                0,
                131066
            )
            composer.endNode()
            composer.endNode()
            // This spacer closes the header row and the title column, which were ended just above,
            // and puts 14 of space before the level list.
            SpacerView.spacer(composer, Sizing.height(modifier, 14f))

            // One row per level, separated by dividers
            composer.startGroup(535097850)
            val levelList = levels
            val size = levelList.size
            var index = 0
            var position = 0
            // position walks the list, while index counts emitted items separately; index goes
            // negative only after Int overflow, which the check below turns into an exception.
            while (position < size) {
                val item = levelList[position]
                position++
                val nextIndex = index + 1
                if (index < 0) {
                    CollectionsUtil.throwIndexOverflow()
                    throw NullPointerException()
                }
                // Any element that is not a LevelSummary throws ClassCastException here.
                val levelSummary = item as LevelSummary
                // Only rows after the first get a divider, so 3 levels give 2 dividers. Each
                // branch opens a group with its own key, and both are closed by the endGroup
                // below, so first-row and later-row slots do not mix.
                if (index > 0) {
                    // The call that opens the later-row group also takes modifier and 10f; another
                    // 10 high spacer follows the divider.
                    GroupSpacers.startGroupWithSpacer(composer, 1215872485, modifier, 10f, composer)
                    DividerView.divider(
                        null,
                        ColorValue.copy(colors.dividerColor, 0.25f),
                        0.0f,
                        composer,
                        0,
                        3
                    )
                    SpacerView.spacer(composer, Sizing.height(modifier, 10f))
                } else {
                    composer.startGroup(1205585259)
                }
                composer.endGroup()
                // The level row is emitted after its branch group closes, so it sits at the same
                // position for every item.
                LevelRow.content(levelSummary, composer, 0)
                index = nextIndex
            }
            composer.endGroup()
            SpacerView.spacer(composer, Sizing.height(modifier, 14f))
            val surfaceShape = Shapes.rounded(12.0f)
            val surfaceColor = ColorValue.copy(colors.accentColor, 0.07f)
            // The surface content is a keyed lambda capturing colors and levelProgress.
            val surfaceContent = Composables.lambda(39113649, LevelRowContent(colors, levelProgress), composer)
            // The surface uses a 12 rounded shape and accentColor copied with 0.07f; the rest of
            // its arguments stay at their defaults.
            SurfaceView.surface(
                null,
                surfaceShape,
                surfaceColor,
                0L,
                0.0f,
                0.0f,
                null,
                surfaceContent,
                composer,
                12582912,
                121
            )
            // This closes the outer column started at the top of the composing branch.
            composer.endNode()
            val traceLevelAfter = RecompositionTrace.level
        } else {
            // When execution is not needed, the whole group is skipped and nothing is emitted.
            composer.skipToGroupEnd()
        }
        return VoidResult.value
    }
}
