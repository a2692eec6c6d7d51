/*
 * Draws one of three composable bodies from a single function object: a popup card surface, a
 * withdrawal channel form, or a salary tier card. Each secondary constructor stores its arguments
 * in six shared fields under a fixed branch number. invoke then takes the composer and changed
 * flags from its two arguments, casts the fields back and emits that branch's UI. Branch 2 builds
 * its column and rows by hand: it opens each layout node, sets its policy, locals, key hash and
 * modifier, emits its children and closes it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.node.ComposeUiNode
import com.app.beenoor.data.network.models.CommunityPopup
import com.app.beenoor.data.network.models.SalaryStatus
import com.app.beenoor.data.network.models.SalaryTier
import com.app.beenoor.data.network.models.WithdrawalChannel
import java.math.BigDecimal
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Typography
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * branch picks the body that invoke draws, and the five generic fields mean different things in
 * each branch, so the meaning of a field follows only from the secondary constructor that set
 * branch.
 */
class SalarySectionContent private constructor(
    val branch: Int,
    val context: Any?,
    val scope: Any?,
    val data: Any?,
    val extra: Any?,
    val callback: Any?
) : Function2<Any?, Any?, Unit> {
  constructor(
    colors: ThemeColors2,
    onClick: Function0<Unit>,
    popup: CommunityPopup,
    items: List<*>,
    onAction: Function1<*, *>
  ) : this(0, colors, onClick, popup, items, onAction)

  /**
   * The two callbacks are stored swapped, with editable in extra and islibrary in callback, and
   * invoke hands them to ChannelDetailsForm in the constructor's own order again.
   */
  constructor(
    channel: WithdrawalChannel,
    label: String,
    iban: String,
    islibrary: Function1<String, Unit>,
    editable: Function1<String, Unit>,
    number: Int
  ) : this(1, channel, label, iban, editable, islibrary)

  /**
   * The fields are filled as context = colors, scope = onClick, data = status, extra = nextTier
   * and callback = currentTier, and the casts in the else branch read them back in exactly this
   * layout.
   */
  constructor(
    status: SalaryStatus,
    colors: ThemeColors2,
    nextTier: SalaryTier?,
    onClick: Function0<Unit>,
    currentTier: SalaryTier?
  ) : this(2, colors, onClick, status, nextTier, currentTier)

  /**
   * p1 is the Composer and p2 the changed bit flags; each cast below throws ClassCastException if
   * a field holds a different type than the branch expects.
   */
  override operator fun invoke(p1: Any?, p2: Any?) {
    when (branch) {
      0 -> {
        val colors = context as ThemeColors2
        val onClick = scope as Function0<Unit>
        val popup = data as CommunityPopup
        val items = extra as List<*>
        val onAction = callback as Function1<*, *>
        val composer = p1 as Composer
        val changed = p2 as Int
        // The body runs when the low two bits of changed are not 2, for example 0 or 1. Otherwise
        // the composer may skip, and skipToGroupEnd keeps what the last composition emitted.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // A full-width surface with 22-unit rounded corners on the card background; its content
          // is a lambda remembered under a fixed key, so recompositions reuse it, and it receives
          // the same five values.
          Surfaces.surface(
            Modifier.fillMaxWidth(), roundedShape(22.0f), colors.cardBackground, 0L, 0.0f, 0.0f, null,
            rememberComposableLambda(1283196846, PopupCardContent(colors, onClick, popup, items, onAction, 0), composer),
            composer, 12582918, 120
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // This branch does no skip check of its own and passes updateChangedFlags(1) as the changed
      // value, so ChannelDetailsForm decides about skipping itself.
      1 -> {
        // The cast only checks that p2 is an Int; its value is not forwarded.
        p2 as Int
        WithdrawalScreens.ChannelDetailsForm(
          this.context as WithdrawalChannel,
          this.scope as String,
          this.data as String,
          this.callback as Function1<String, Unit>,
          this.extra as Function1<String, Unit>,
          p1 as Composer,
          updateChangedFlags(1)
        )
      }
      else -> {
        val status = data as SalaryStatus
        val colors = context as ThemeColors2
        val nextTier = extra as SalaryTier?
        val onClick = scope as Function0<Unit>
        val currentTier = callback as SalaryTier?
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Outer column of the card
          val columnModifier = Modifier.padding(18.0f)
          // The outer column stacks its children from the top and aligns them to the start edge,
          // inside 18 units of padding.
          val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          val columnKeyHash = composer.compositeKeyHashCode.hashCode()
          val columnLocals = composer.currentCompositionLocalMap
          val materializedColumnModifier = materializeModifier(composer, columnModifier)
          val nodeFactory = ComposeUiNode.Constructor
          // A node can only be emitted with an applier present; invalidApplier is called when
          // there is none.
          if (composer.applier == null) {
            invalidApplier()
          }
          // Opens the column node. On first composition createNode builds it from nodeFactory, and
          // later passes reuse the existing node through useNode. The matching endNode is the last
          // call of this branch, after every child.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          // Properties can only be set once the node exists. They go in a fixed order: measure
          // policy, composition locals, key hash, the deferred-slot update, then the materialized
          // modifier.
          val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
          setNodeProperty(composer, setMeasurePolicy, columnPolicy)
          val setLocals = ComposeUiNode.SetResolvedCompositionLocals
          setNodeProperty(composer, setLocals, columnLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          setNodeProperty(composer, setKeyHash, columnKeyHash)
          val applySlots = ComposeUiNode.ApplyOnDeferredRecomposeSlots
          applyNodeUpdate(composer, applySlots)
          val setModifier = ComposeUiNode.SetModifier
          setNodeProperty(composer, setModifier, materializedColumnModifier)

          // Icon and caption row
          val iconRowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
          val iconRowKeyHash = composer.compositeKeyHashCode.hashCode()
          val iconRowLocals = composer.currentCompositionLocalMap
          val iconRowModifier = materializeModifier(composer, Modifier)
          if (composer.applier == null) {
            invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          setNodeProperty(composer, setMeasurePolicy, iconRowPolicy)
          setNodeProperty(composer, setLocals, iconRowLocals)
          // A single call sets the key hash and applies the deferred-slot update, which the column
          // did as two separate steps.
          updateCompositeKeyHash(iconRowKeyHash, composer, setKeyHash, composer, applySlots)
          setNodeProperty(composer, setModifier, iconRowModifier)
          val icon = teamIcon()
          val iconTint = colors.primary
          Icon(icon, null, Modifier.size(18.0f), iconTint, composer, 432, 0)
          Spacer(composer, Modifier.width(6.0f))
          val localTypography = LocalTypography
          // Each style is read afresh from the LocalTypography composition local.
          val captionStyle = (composer.consume(localTypography) as Typography).labelMedium
          Text(
            "Level 1 team \u00b7 active investment", null, colors.textSecondary, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, captionStyle, composer, 6, 0, 131066
          )
          // Closes the icon row, so the following children go back into the column.
          composer.endNode()

          Spacer(composer, Modifier.height(4.0f))
          // The headline shows the team's total investment, passed through formatRupees and
          // prefixed with "Rs ".
          val investmentText = "Rs " + formatRupees(status.teamInvestment)
          val headlineStyle = (composer.consume(localTypography) as Typography).headlineSmall
          Text(
            investmentText, null, colors.textPrimary, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, headlineStyle, composer, 1572864, 0, 131002
          )
          Spacer(composer, Modifier.height(16.0f))
          SalaryProgressBar(status.progress, composer, 0)
          Spacer(composer, Modifier.height(8.0f))

          // Row with the current and the next tier bounds
          val boundsRowModifier = Modifier.fillMaxWidth()
          // This full-width row holds the current tier's lower bound on the left and the next
          // tier's threshold on the right.
          val boundsRowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
          val boundsRowKeyHash = composer.compositeKeyHashCode.hashCode()
          val boundsRowLocals = composer.currentCompositionLocalMap
          val materializedBoundsRowModifier = materializeModifier(composer, boundsRowModifier)
          if (composer.applier == null) {
            invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          setNodeProperty(composer, setMeasurePolicy, boundsRowPolicy)
          setNodeProperty(composer, setLocals, boundsRowLocals)
          updateCompositeKeyHash(boundsRowKeyHash, composer, setKeyHash, composer, applySlots)
          setNodeProperty(composer, setModifier, materializedBoundsRowModifier)
          // When there is no current tier, or its min is null, the lower bound falls back to "0"
          // and shows as "Rs 0". Otherwise the compact formatter is used.
          val lowerBound: String = currentTier?.min?.let { formatCompactRupees(it) } ?: "0"
          val lowerText = "Rs " + lowerBound
          val lowerStyle = (composer.consume(localTypography) as Typography).labelSmall
          Text(
            lowerText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            lowerStyle, composer, 0, 0, 131066
          )
          // A spacer with weight 1 takes all leftover width and pushes the next-tier label to the
          // row's right edge.
          Spacer(composer, with(RowScopeInstance) { Modifier.weight(1.0f) })
          // A null nextTier means the highest tier is reached, so the label "Top tier" replaces an
          // amount.
          val nextAmount: String = if (nextTier != null) "Rs " + formatCompactRupees(nextTier.min) else "Top tier"
          val upperStyle = (composer.consume(localTypography) as Typography).labelSmall
          Text(
            nextAmount, null, colors.primary, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0,
            0, null, upperStyle, composer, 1572864, 0, 131002
          )
          composer.endNode()

          Spacer(composer, Modifier.height(12.0f))
          // Each alternative sits in a replace group with its own key, so the slot data stays
          // apart when nextTier switches between null and non-null.
          if (nextTier != null) {
            composer.startReplaceGroup(717922250)
            // A remaining value supplied with the tier wins. Otherwise the gap is computed: with
            // min 500000 and teamInvestment 320000 it is 180000, and that value goes to
            // formatRupees.
            val remaining: BigDecimal = nextTier.remaining ?: nextTier.min.subtract(status.teamInvestment)
            val tierRemaining = "Rs " + formatRupees(remaining) + " more in your team to earn Rs " + formatRupees(nextTier.salary) + " every week."
            val messageStyle = (composer.consume(localTypography) as Typography).bodyMedium
            Text(
              tierRemaining, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
              null, messageStyle, composer, 0, 0, 131066
            )
            Spacer(composer, Modifier.height(12.0f))
            val buttonShape = roundedShape(12.0f)
            // The button uses the theme's primary colour as its container and white for its
            // content.
            val buttonColors = ButtonDefaults.buttonColors(colors.primary, Color.White, 0L, 0L, composer, 12)
            // The button spans the full width and calls the onClick from the constructor; its
            // content comes from SalaryCardSingletons.buttonContent.
            ButtonViews.Button(
              onClick, Modifier.fillMaxWidth(), false, buttonShape, buttonColors, null, null, null,
              SalaryCardSingletons.buttonContent, composer, 805306416, 484
            )
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(719026408)
            val messageStyle = (composer.consume(localTypography) as Typography).bodyMedium
            Text(
              "You have reached the highest tier. Keep your team's colonies running to keep it.",
              null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle,
              composer, 6, 0, 131066
            )
            composer.endReplaceGroup()
          }
          // Closes the outer column opened at the start of this branch.
          composer.endNode()
        } else {
          // The inputs are unchanged and skipping is allowed, so the card keeps its previous
          // output.
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
