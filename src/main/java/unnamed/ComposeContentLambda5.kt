/*
 * Serves as one three-argument function object for several separate lambdas. caseIndex picks the
 * branch, and payload carries the value that branch captured, cast to the type the branch expects.
 * Index 0 lowercases a substring and returns it. Indexes 1, 3, 4 and 6, and any index outside 0 to
 * 6, treat second as the composer and third as change bits and emit UI. Indexes 2 and 5 run side
 * effects. Every branch except 0 returns Unit, and a payload or argument of the wrong type fails
 * with ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.node.ComposeUiNode
import com.app.beenoor.data.network.models.ScratchIndex
import java.math.BigDecimal
import java.math.BigInteger

class ComposeContentLambda5(
    @JvmField val payload: Any?,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? =
        when (caseIndex) {
            // first is the text, second is the inclusive start and third the exclusive end. For
            // example, "HELLO", 1, 3 gives "EL", which is returned as "el". Bounds outside the
            // text make substring throw.
            0 -> {
                val localeSet = payload as LocaleSet
                val text = (first as String).substring(second as Int, third as Int)
                // An empty locale set falls back to LocaleEntry.current(); otherwise the set's
                // primary() locale supplies the lowercasing rules.
                val locale = if (localeSet.locales.isEmpty()) {
                    LocaleEntry.current()
                } else {
                    localeSet.primary()
                }
                text.lowercase(locale.platformLocale)
            }
            1 -> {
                val form = payload as ChangePasswordState.Form
                val composer = second as UiComposer
                val changed = third as Int
                // The change bits decide whether to emit. The second argument is false only when
                // bit 0x10 is set and bit 0x01 is clear, as with changed = 16, while 0 or 17 give
                // true. When shouldExecute returns false, the branch skips to the group end
                // instead of emitting.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (form.loading) {
                        // Each branch opens a group with its own key, so the composer can tell the
                        // spinner from the label when loading flips.
                        composer.startGroup(216757044)
                        ProgressIndicators.circular(
                            SizeModifiers.size(UiModifier.Empty, 18.0f),
                            UiColor.INDICATOR,
                            2.0f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            438,
                            56,
                        )
                        composer.endGroup()
                    } else {
                        composer.startGroup(216990877)
                        TextLabels.text(
                            "Change password", null, 0L, 0L, null, TextWeight.STRONG, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 1572870, 0, 262078,
                        )
                        composer.endGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // Only second is used; first and third are ignored, and the callback receives the
                // touch point's position.
                val drawReveal = payload as (PointOffset) -> Any?
                val point = second as TouchPoint
                drawReveal(point.position)
                Unit
            }
            3 -> {
                val copied = payload as MutableValueHolder<Boolean>
                val composer = second as UiComposer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The same copied.value flag picks both the icon and the label text.
                    val icon = if (copied.value) CopiedIcon.vector() else CopyIcon.vector()
                    IconImages.icon(icon, null, SizeModifiers.size(UiModifier.Empty, 16.0f), 0L, composer, 432, 8)
                    Spacers.spacer(composer, SizeModifiers.width(7.0f))
                    val label = if (copied.value) "Copied" else "Copy code"
                    TextLabels.text(
                        label, null, 0L, 0L, null, TextWeight.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1572864, 0, 262078,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val index = payload as ScratchIndex
                val composer = second as UiComposer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val size = index.cards.size
                    val modifier = UiModifier.Empty
                    // The column's modifier is derived from the number of cards.
                    val columnModifier = ScratchLayouts.cardAreaModifier(size, composer, modifier)
                    val columnPolicy = ColumnPolicies.measurePolicy(
                        Arrangements.COLUMN, Alignments.COLUMN, composer, 0,
                    )
                    val columnKeyHash = composer.compositeKeyHash().hashCode()
                    val columnLocals = composer.currentLocals()
                    val materializedColumn = ComposedModifiers.materialize(composer, columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // Every node emitted here needs an applier. With none, invalidApplier() is
                    // called and a NullPointerException is thrown before startNode, so no node is
                    // opened.
                    if (composer.applier() == null) {
                        ComposerChecks.invalidApplier()
                        throw NullPointerException()
                    }
                    // While inserting, a new node is built from the factory; otherwise the node
                    // already in place is reused, and the setters below update it.
                    composer.startNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition locals, key hash, device customization and
                    // modifier are applied in this order, and the same setter objects are reused
                    // for the row below.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.set(composer, setLocals, columnLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    NodeUpdater.set(composer, setKeyHash, columnKeyHash)
                    val applyCustomization = ComposeUiNode.ApplyOnDeviceCustomization
                    NodeUpdater.apply(composer, applyCustomization)
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.set(composer, setModifier, materializedColumn)

                    // Header row: title, flexible gap, today's winnings
                    val rowModifier = SizeModifiers.fillMaxWidth(modifier)
                    // The row node is opened while the column is still open, so it becomes the
                    // column's first child.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.ROW, Alignments.ROW, composer, 48)
                    val rowKeyHash = composer.compositeKeyHash().hashCode()
                    val rowLocals = composer.currentLocals()
                    val materializedRow = ComposedModifiers.materialize(composer, rowModifier)
                    if (composer.applier() == null) {
                        ComposerChecks.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy)
                    NodeUpdater.set(composer, setLocals, rowLocals)
                    // A single helper sets the row's key hash and applies customization, which are
                    // two separate calls for the column.
                    ComposeHelpers.setKeyHashAndApply(rowKeyHash, composer, setKeyHash, composer, applyCustomization)
                    NodeUpdater.set(composer, setModifier, materializedRow)
                    ScratchWidgets.sectionTitle("Opened today", composer, 6)
                    // The weight-1 spacer takes the leftover width and pushes the amount to the
                    // row's far end.
                    Spacers.spacer(composer, DefaultRowScope.weight(modifier, 1.0f))
                    val wonToday = index.wonToday
                    // A zero amount always prints as "Rs 0" whatever its scale, for example 0.00.
                    // Other amounts lose trailing zeros, and toPlainString avoids exponent form:
                    // 12.50 becomes "Rs 12.5", and 100, which strips to 1E+2, becomes "Rs 100".
                    val amount = "Rs " + (
                        if (wonToday.signum() == 0) {
                            BigDecimal(BigInteger.ZERO, 0)
                        } else {
                            wonToday.stripTrailingZeros()
                        }
                        ).toPlainString()
                    // The text style and highlight color are read from composition locals through
                    // the composer.
                    val style = (composer.consume(TypeScaleLocal.LOCAL) as TypeScale).bodyStyle
                    TextLabels.text(
                        amount, null, (composer.consume(AppColorsLocal.LOCAL) as AppColors).highlight, 0L, null,
                        TextWeight.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        1572864, 0, 131002,
                    )
                    // This endNode closes the row. The spacer and used-cards list after it land in
                    // the column, which the final endNode closes.
                    composer.endNode()
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0f))
                    ScratchWidgets.usedCards(index.usedCards, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                // All three arguments are ignored; this case only releases the payload.
                val releasable = payload as Releasable
                releasable.release()
                Unit
            }
            6 -> {
                val shimmer = payload as Brush2
                val composer = second as UiComposer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // A single 150 by 20 shimmer line is the only content.
                    ShimmerPlaceholders.shimmerLine(shimmer, null, 150.0f, 20.0f, composer, 3456, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any index outside 0 to 6 ends up here. It has the same spinner-or-label shape as
                // case 1, but it is driven by the submission flag and uses its own group keys.
                val content = payload as WithdrawState.Content
                val composer = second as UiComposer
                val changed = third as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (content.isSubmitting) {
                        composer.startGroup(-1942248467)
                        ProgressIndicators.circular(
                            SizeModifiers.size(UiModifier.Empty, 18.0f),
                            UiColor.INDICATOR,
                            2.0f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            438,
                            56,
                        )
                        composer.endGroup()
                    } else {
                        composer.startGroup(-1941967917)
                        TextLabels.text(
                            "Request withdrawal", null, 0L, 0L, null, TextWeight.STRONG, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 1572870, 0, 262078,
                        )
                        composer.endGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
