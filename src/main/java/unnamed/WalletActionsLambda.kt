/*
 * Packs several composable bodies into one Function3, chosen by kind. Each call gets a receiver or
 * a content lambda, the Composer and an int of change flags. Every branch first asks the Composer
 * whether it must run, and otherwise skips to the end of its group. Kind 0 forwards to a content
 * lambda. Kinds 1, 2 and 3 and the fallback emit button contents. Kinds 4 to 6 emit column
 * content, and kinds 5 and 6 build a top-start box layout node by hand around one child.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor

/**
 * Fixed at construction; any value outside 0 to 6 falls through to the last branch.
 */
class WalletActionsLambda(@JvmField val kind: Int) : Function3<Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (kind) {
            0 -> {
                val scaffoldInsets = p1 as Function2<Composer, Int, Unit>
                val composerState = p2 as Composer
                val restartMarker = p3 as Int
                // When bits 1 and 2 (mask 6) are zero, the caller gave no flags for the lambda. It
                // is then compared with the previous composition, and 4 is recorded if it changed,
                // or 2 if not.
                var needsUpdate = restartMarker
                if ((needsUpdate and 6) == 0) {
                    val skipCheck = if (composerState.changed(scaffoldInsets)) 4 else 2
                    needsUpdate = needsUpdate or skipCheck
                }
                // The second argument is false only when the masked bits equal exactly 18, for
                // example with flags 18 or 22, and only then may the body be skipped. Bit 0 is
                // passed on separately.
                val skipToGroup = !composerState.shouldExecute(needsUpdate and 1, (needsUpdate and 19) != 18)
                if (skipToGroup) {
                    composerState.skipToGroupEnd()
                } else {
                    // Mask 14 keeps only bits 1 to 3, so flags of 22 pass 6 to the content.
                    scaffoldInsets.invoke(composerState, needsUpdate and 14)
                }
                return Unit
            }
            1 -> {
                val scopeReceiver = p1 as ButtonHost
                val md = p2 as Composer
                val needsUpdate = p3 as Int
                // With mask 17 and target 16, only bit 0 and bit 4 count and the unused receiver's
                // bits are ignored. Flags of 16 may skip, while 17 always runs.
                val skipCheck = !md.shouldExecute(needsUpdate and 1, (needsUpdate and 17) != 16)
                if (skipCheck) {
                    md.skipToGroupEnd()
                } else {
                    // A 14-unit icon, a 3-unit gap, then the label styled with textInfo from the
                    // ColonyState.local composition local.
                    val me = AddFundsIcon.get()
                    Icon(me, null, SizeModifiers.size(Modifier, 14.0f), 0L, md, 432, 8)
                    Spacer(md, SizeModifiers.width(3.0f))
                    val info = (md.consume(ColonyState.local) as ColonyState2).textInfo
                    Text(
                        "Add Funds",
                        null, 0L, 0L,
                        null,
                        ColorPalette.Primary,
                        null,
                        0L,
                        null, null,
                        0L, 0, false,
                        1,
                        0,
                        null,
                        info,
                        md, 1572870, 27648, 106430
                    )
                }
                return Unit
            }
            // A label-only button body, using the same skip check as kind 1.
            2 -> {
                val scopeReceiver = p1 as ButtonHost
                val md = p2 as Composer
                val needsUpdate = p3 as Int
                val skipCheck = !md.shouldExecute(needsUpdate and 1, (needsUpdate and 17) != 16)
                if (skipCheck) {
                    md.skipToGroupEnd()
                } else {
                    val c = ColorPalette.Primary
                    Text("Pay now", null, 0L, 0L, null, c, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, md, 1572870, 0, 262078)
                }
                return Unit
            }
            3 -> {
                val scopeReceiver = p1 as ButtonHost
                val md = p2 as Composer
                val needsUpdate = p3 as Int
                val skipCheck = !md.shouldExecute(needsUpdate and 1, (needsUpdate and 17) != 16)
                if (skipCheck) {
                    md.skipToGroupEnd()
                } else {
                    // The vector is built on first use and kept in RefreshIconCache.icon, so later
                    // compositions reuse it.
                    var c = RefreshIconCache.icon
                    if (c == null) {
                        // The default size and the viewport are both 24 by 24 units.
                        val d = CanvasPainter.Builder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
                        val solidColor = SolidColor(Color.Black)
                        val cc = ColorConstants.SolidColorAlpha
                        val lineCap = LineCap.Butt
                        val strokeJoin = StrokeJoin.Bevel
                        // The path commands use viewport coordinates to trace the arc and the
                        // arrowhead. Relative commands are offsets from the previous end point.
                        val path = BooleanHashCombiner.startPath(17.65f, 6.35f)
                        path.cubicTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                        path.relativeCubicTo(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                        path.relativeQuadTo(3.57f, 8.0f, 7.99f, 8.0f)
                        path.relativeCubicTo(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                        path.relativeHorizontalTo(-2.08f)
                        path.relativeCubicTo(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                        path.relativeCubicTo(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                        path.relativeQuadTo(2.69f, -6.0f, 6.0f, -6.0f)
                        path.relativeCubicTo(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                        path.lineTo(13.0f, 11.0f)
                        path.relativeHorizontalTo(7.0f)
                        path.verticalTo(4.0f)
                        path.relativeLineTo(-2.35f, 2.35f)
                        path.close()
                        // The built image is stored before it is read back, so the Icon call below
                        // always gets a non-null icon.
                        RefreshIconCache.icon = d.addPath(path.commands, cc, "", solidColor, 1.0f, null, 1.0f, 1.0f, lineCap, strokeJoin, 1.0f).build()
                        c = RefreshIconCache.icon
                    }
                    // An 18-unit icon, an 8-unit gap, then the label with no explicit color.
                    Icon(c, null, SizeModifiers.size(Modifier, 18.0f), 0L, md, 432, 8)
                    Spacer(md, SizeModifiers.size(Modifier, 8.0f))
                    Text("Try again", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, md, 6, 0, 262142)
                }
                return Unit
            }
            4 -> {
                // Column body that only calls SalarySummary; the scope is not used.
                val scope = p1 as ColumnScope
                val md = p2 as Composer
                val needsUpdate = p3 as Int
                val skipCheck = !md.shouldExecute(needsUpdate and 1, (needsUpdate and 17) != 16)
                if (skipCheck) {
                    md.skipToGroupEnd()
                } else {
                    SalarySummaryKt.SalarySummary(md, 0)
                }
                return Unit
            }
            // Emits one layout node with a top-start box measure policy, whose only child is an
            // InfoRow.
            5 -> {
                val scope = p1 as ColumnScope
                val md = p2 as Composer
                val needsUpdate = p3 as Int
                val skipCheck = !md.shouldExecute(needsUpdate and 1, (needsUpdate and 17) != 16)
                if (skipCheck) {
                    md.skipToGroupEnd()
                } else {
                    // The modifier, key hash and composition locals are gathered before the node
                    // starts, because they are written into it below.
                    val modifier = SectionModifiers.sectionModifier(1, md, Modifier)
                    val measurePolicy = BoxMeasurePolicies.measurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = md.currentCompositeKeyHashCode.hashCode()
                    val localMap = md.currentCompositionLocalMap
                    val compositeMdf = composeModifier(md, modifier)
                    // Emitting a node needs an applier, so invalidApplier is called when the
                    // composer has none.
                    if (md.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Emits the box layout node and applies its properties.
                    md.startReusableNode()
                    // A node is created while composing for the first time; on recomposition the
                    // existing node is reused.
                    if (md.inserting) {
                        md.createNode(ComposeUiNode.Constructor)
                    } else {
                        md.useNode()
                    }
                    // NodeUpdater writes each value into the node in turn, with the block for
                    // deferred reuse run before the modifier is set last.
                    NodeUpdater.set(md, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    NodeUpdater.set(md, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.set(md, ComposeUiNode.SetCompositeKeyHash, compositeKeyHash)
                    NodeUpdater.runBlock(md, ComposeUiNode.ApplyOnDeferredReuse)
                    NodeUpdater.set(md, ComposeUiNode.SetModifier, compositeMdf)
                    // The row is emitted inside the node. endNode must stay paired with
                    // startReusableNode above, or the composer's group structure breaks.
                    SalaryScreenKt.InfoRow(SalaryIcons.infoIcon(), "Weekly salary is not running yet. Your progress below still counts.", md, 48)
                    md.endNode()
                }
                return Unit
            }
            6 -> {
                val scope = p1 as ColumnScope
                val md = p2 as Composer
                val needsUpdate = p3 as Int
                val skipCheck = !md.shouldExecute(needsUpdate and 1, (needsUpdate and 17) != 16)
                if (skipCheck) {
                    md.skipToGroupEnd()
                } else {
                    // The same node emission as kind 5, with section variant 2 and the sign-out
                    // footer as the child.
                    val modifier = SectionModifiers.sectionModifier(2, md, Modifier)
                    val measurePolicy = BoxMeasurePolicies.measurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = md.currentCompositeKeyHashCode.hashCode()
                    val localMap = md.currentCompositionLocalMap
                    val compositeMdf = composeModifier(md, modifier)
                    if (md.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Emits the box layout node and applies its properties.
                    md.startReusableNode()
                    if (md.inserting) {
                        md.createNode(ComposeUiNode.Constructor)
                    } else {
                        md.useNode()
                    }
                    NodeUpdater.set(md, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    NodeUpdater.set(md, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.set(md, ComposeUiNode.SetCompositeKeyHash, compositeKeyHash)
                    NodeUpdater.runBlock(md, ComposeUiNode.ApplyOnDeferredReuse)
                    NodeUpdater.set(md, ComposeUiNode.SetModifier, compositeMdf)
                    SettingsScreenKt.SignOutFooter(md, 0)
                    md.endNode()
                }
                return Unit
            }
            else -> {
                // The fallback for every other kind is a label in the secondary color.
                val scopeReceiver = p1 as ButtonHost
                val md = p2 as Composer
                val needsUpdate = p3 as Int
                val skipCheck = !md.shouldExecute(needsUpdate and 1, (needsUpdate and 17) != 16)
                if (skipCheck) {
                    md.skipToGroupEnd()
                } else {
                    val c = ColorPalette.Secondary
                    Text("Add a payout account", null, 0L, 0L, null, c, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, md, 1572870, 0, 262078)
                }
                return Unit
            }
        }
    }
}
