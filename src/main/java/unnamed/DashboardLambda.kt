/*
 * Builds composable lambdas for slot parameters instead of composing directly: one fills a banner
 * Box, the other fills a screen body given scaffold padding. inviteBannerContent draws decorative
 * layers under its text only when no image is supplied, while the text column and invite button
 * always appear. colonyScreenContent picks a loading, success or error view from the current
 * ColonyUiState.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.beenoor.data.network.models.DashboardImage

/**
 * Needs a BoxScope receiver because matchParentSize and align are BoxScope members; the caller's
 * Box decides the overall size.
 */
fun inviteBannerContent(
    image: DashboardImage?,
    colors: AppColors,
    onInviteClick: () -> Unit
): @Composable BoxScope.() -> Unit = {
    // Decorative background, drawn only when no banner image is available
    if (image == null) {
        // matchParentSize sizes these layers to the Box after its other children are measured, so
        // they never enlarge the banner.
        GlowBackground(
            color = colors.accent,
            modifier = Modifier.matchParentSize(),
            center = Offset(0.86f, 0.5f),
            alpha = 0.2f
        )
        DotGridBackground(
            color = Color.White,
            modifier = Modifier.matchParentSize(),
            spacing = 22.dp,
            alpha = 0.06f
        )
        BannerEmblem(
            color = Color.White.copy(alpha = 0.92f),
            accentColor = colors.accent,
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp),
            size = 104.dp
        )
        // With 92dp end padding and 26dp size the badge spans 92 to 118dp from the right edge,
        // overlapping the emblem's 8 to 112dp span.
        BannerBadge(
            color = colors.accent,
            contentColor = Color.White,
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 10.dp, end = 92.dp),
            size = 26.dp
        )
    }
    Column(modifier = Modifier.fillMaxWidth(0.64f).padding(15.dp)) {
        // The column takes 64% of the width, leaving the right 36% free, where the emblem sits
        // when there is no image.
        Text(
            text = "Invite More, Earn More!",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(3.dp))
        Text(
            text = "Invite your friends and earn rewards.",
            color = Color.White.copy(alpha = 0.78f),
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(11.dp))
        Button(
            onClick = onInviteClick,
            shape = RoundedCornerShape(11.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colors.accent, contentColor = colors.onAccent),
            contentPadding = PaddingValues(horizontal = 15.dp, vertical = 8.dp)
        ) {
            InviteButtonLabel()
        }
    }
}

/**
 * Only the top inset of innerPadding is applied; uiState and images are read inside the lambda, so
 * each composition uses their current values.
 */
fun colonyScreenContent(
    viewModel: ColonyViewModel,
    uiState: State<ColonyUiState>,
    images: State<Map<String, DashboardImage>>
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(modifier = Modifier.padding(top = innerPadding.calculateTopPadding()).fillMaxSize()) {
        // On Error, the retry action calls viewModel.refresh().
        when (val state = uiState.value) {
            is ColonyUiState.Loading -> LoadingState()
            is ColonyUiState.Success -> ColonyOverview(
                state.colonies,
                state.history,
                state::secondsFor,
                images.value["my_colony"]
            )
            is ColonyUiState.Error -> ErrorState(state.message, { viewModel.refresh() })
        }
    }
}
