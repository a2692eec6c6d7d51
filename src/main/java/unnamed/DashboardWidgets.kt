@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.TrendingUp
import androidx.compose.material.icons.rounded.AccountBalanceWallet
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material.icons.rounded.Groups
import androidx.compose.material.icons.rounded.Percent
import androidx.compose.material.icons.rounded.Savings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.LevelSummary
import com.app.beenoor.data.network.models.TeamData
import com.app.beenoor.data.network.models.TeamDetailData
import com.app.beenoor.data.network.models.UserData
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The section pieces DashboardSectionLambda calls, in the compiled form it calls them.

/** Wallet cards, the section title and the scratch banner of the dashboard. */
object DashboardWidgets {
    fun sectionTitle(text: String, composer: Composer, changed: Int) = composer.call { SectionTitle(text) }

    fun walletCard(
        title: String, amount: BigDecimal, currencySymbol: String, icon: ImageVector,
        start: Color, end: Color, accent: Color, modifier: Modifier, composer: Composer, changed: Int,
    ) = composer.call { WalletCard(title, amount, currencySymbol, icon, start, end, accent, modifier) }

    fun scratchCard(image: DashboardImage?, onClick: Function0<*>, composer: Composer, changed: Int) =
        composer.call { ScratchBanner(image) { onClick() } }
}

/** The profile, lifetime totals and team cards (DashboardComposablesKt's) and the lifetime stats. */
object SummaryWidgets {
    fun profileCard(data: UserData, image: DashboardImage?, composer: Composer, changed: Int) =
        composer.call { ProfileHeaderCard(data, image) }

    fun teamCard(data: TeamData, image: DashboardImage?, composer: Composer, changed: Int) =
        composer.call { TeamOverviewCard(data, image) }

    fun lifetimeStat(label: String, value: String, icon: ImageVector, modifier: Modifier, composer: Composer, changed: Int) =
        composer.call { StatTile(label, value, icon, modifier) }

    /** Variant 7's panel: nothing in the first commit builds that variant or declares its state, so it draws nothing. */
    fun actionPanel(state: ActionState, onAction: Function1<*, *>, composer: Composer, changed: Int) {}
}

/** The state of variant 7's panel; see [SummaryWidgets.actionPanel]. */
typealias ActionState = Any

/** The team summary's pieces: the active bar and header (TeamDashboard's) and the stat tiles. */
object TeamWidgets {
    fun activeMembersBar(active: Int, total: Int, composer: Composer, changed: Int) =
        composer.call { renderActiveProgress(active, total) }

    fun sectionHeader(title: String, subtitle: String?, composer: Composer, changed: Int) =
        composer.call { renderStatRow(title, subtitle) }

    fun statTile(label: String, value: String, icon: ImageVector, modifier: Modifier, composer: Composer, changed: Int) =
        composer.call { StatTile(label, value, icon, modifier) }
}

/** The lazy column variant 3 lays the team levels out in; [content] builds its items. */
object LazyLists {
    fun lazyColumn(
        modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical, horizontalAlignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        LazyColumn(modifier ?: Modifier, verticalArrangement = verticalArrangement, content = content.asContent<LazyListScope.() -> Unit>())
    }
}

/** The team levels as variant 3 lists them: each level's share of the team's members (as the team screen shows it). */
fun TeamLevelsContent(list: List<*>, data: TeamDetailData): LazyListScope.() -> Unit = {
    items(list.filterIsInstance<LevelSummary>(), key = { it.level }) { summary ->
        renderLevelShare(summary, if (data.totalMembers > 0) summary.members.toFloat() / data.totalMembers else 0f)
    }
}

@Composable
fun WalletCard(
    title: String, amount: BigDecimal, currencySymbol: String, icon: ImageVector,
    start: Color, end: Color, accent: Color, modifier: Modifier,
) {
    Column(
        modifier.background(Brush.linearGradient(listOf(start, end)), RoundedCornerShape(16.dp)).padding(12.dp),
    ) {
        Icon(icon, null, tint = accent, modifier = Modifier.size(20.dp))
        Spacer(Modifier.height(8.dp))
        Text(title, color = Color.White.copy(alpha = 0.75f), maxLines = 1, style = MaterialTheme.typography.labelSmall)
        Text(
            "$currencySymbol ${amount.toPlainString()}", color = Color.White, fontWeight = FontWeight.Bold,
            maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelLarge,
        )
    }
}

@Composable
fun StatTile(label: String, value: String, icon: ImageVector, modifier: Modifier) {
    Column(modifier.background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(12.dp)).padding(10.dp)) {
        Icon(icon, null, tint = Color.White.copy(alpha = 0.8f), modifier = Modifier.size(16.dp))
        Spacer(Modifier.height(4.dp))
        Text(value, color = Color.White, fontWeight = FontWeight.Bold, maxLines = 1, style = MaterialTheme.typography.labelLarge)
        Text(label, color = Color.White.copy(alpha = 0.6f), maxLines = 1, style = MaterialTheme.typography.labelSmall)
    }
}

/** The scratch card banner: the "scratch" image (or the accent) behind its title, tapped to open the scratch cards. */
@Composable
fun ScratchBanner(image: DashboardImage?, onClick: () -> Unit) {
    val colors = LocalColors.current
    Surface(Modifier.fillMaxWidth().clickable(onClick = onClick), RoundedCornerShape(18.dp), Color.Transparent, border = BorderStroke(1.dp, colors.border)) {
        DashboardImageContent(image, Brush.linearGradient(listOf(colors.primary, colors.accent)), Modifier.fillMaxWidth(), null) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("Scratch & Win", Modifier.weight(1f), color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.width(8.dp))
                Icon(Icons.AutoMirrored.Rounded.TrendingUp, null, tint = Color.White)
            }
        }
    }
}

// The icons the sections draw.
object WalletIcon { fun get(): ImageVector = Icons.Rounded.AccountBalanceWallet }
object EarningsIcon { fun get(): ImageVector = Icons.AutoMirrored.Rounded.TrendingUp }
object ReferralIcon { fun get(): ImageVector = Icons.Rounded.Groups }
object InvestmentIcon { fun get(): ImageVector = Icons.Rounded.Savings }
object CommissionIcon { fun get(): ImageVector = Icons.Rounded.Percent }
object DepositIcon { fun get(): ImageVector = Icons.Rounded.ArrowDownward }
object WithdrawIcon { fun get(): ImageVector = Icons.Rounded.ArrowUpward }

/** The hexagon pattern (PatternBackground) under the name the sections draw it by when a card has no image. */
object PlaceholderGlow {
    fun draw(color: Any?, modifier: Modifier?, spacing: Float, strokeWidth: Float, alpha: Float, composer: Composer, changed: Int, mask: Int) =
        patternBackground(color, if (mask and 2 != 0) null else modifier, spacing, strokeWidth, alpha, composer, mask)
}

// Foundation's selection magnifier (rememberAnimatedMagnifierPosition), whose composed modifier R8
// merged into DashboardSectionLambda's last branch: an Animatable offset that follows a derived state.
typealias AnimatedValue<T, V> = Animatable<T, V>

object OffsetAnimDefaults {
    @JvmField val converter = androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
    val threshold = androidx.compose.foundation.text.selection.OffsetDisplacementThreshold
}

/** Moves [animatable] to each new value of [target]: animated while both are specified, else snapped. */
@Suppress("UNCHECKED_CAST")
fun OffsetFollowEffect(target: State<*>, animatable: Animatable<*, *>, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val offsets = animatable as Animatable<Offset, *>
    snapshotFlow { target.value as Offset }.collect { value ->
        if (value.isSpecified && offsets.value.isSpecified) {
            launch { offsets.animateTo(value, androidx.compose.foundation.text.selection.MagnifierSpringSpec) }
        } else {
            offsets.snapTo(value)
        }
    }
}

val Animatable<*, *>.animationState: State<*> get() = asState()

/** Reads [state]'s current value. */
fun StateReader(state: State<*>, unused: Int): () -> Any? = { state.value }
