package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Renamed names of the app's own composables, as the compiled UI files call them, joined to the
// composables that hold them.

/** The radial glow behind a card (IndicatorComponents.AnimatedTrackIndicator). */
fun ambientGlow(color: Any?, modifier: Modifier?, radius: Float, scale: Float, intensity: Float, composer: Composer, changed: Int, defaults: Int) =
    IndicatorComponents.AnimatedTrackIndicator(asColor(color).value.toLong(), modifier ?: Modifier.a.v, radius, scale, intensity, composer, changed, defaults)

/** The empty-state mark (TintedIcon) as ScreenContent2 calls it. */
@androidx.compose.runtime.Composable
fun EmptyStateIcon(color: androidx.compose.ui.graphics.Color, modifier: androidx.compose.ui.Modifier?, size: androidx.compose.ui.unit.Dp) =
    TintedIcon(color, modifier ?: androidx.compose.ui.Modifier, size.value)

/** The card backdrops: the radial glow (IndicatorComponents.TrackIndicator) and the hexagon pattern. */
object Decorations {
    fun radialGlow(scale: Float, intensity: Float, changed: Int, defaults: Int, color: Any?, center: Long, composer: Composer, modifier: Modifier) =
        IndicatorComponents.TrackIndicator(scale, intensity, changed, defaults, asColor(color).value.toLong(), center, composer, modifier)
    fun pattern(color: Any?, modifier: Modifier?, spacing: Float, strokeWidth: Float, alpha: Float, composer: Composer, changed: Int, mask: Int) =
        patternBackground(color, modifier, spacing, strokeWidth, alpha, composer, mask)
}

/** The hexagon pattern behind the welcome-gift card (PatternBackground). */
object BackgroundDecorations {
    fun decoration(color: Any?, modifier: Modifier?, spacing: Float, strokeWidth: Float, alpha: Float, composer: Composer, changed: Int, mask: Int) =
        patternBackground(color, modifier, spacing, strokeWidth, alpha, composer, mask)
}

/** The chat's message text formatter and clock-time formatter under the names ChatItemContent uses. */
typealias MessageFormatter = MarkdownRenderer
typealias ChatTimeFormatter = ChatDateFormatter

/** The section header of a list (ScratchScreen's SectionTitle) in the compiled form AccountContent calls. */
fun RowSectionHeader(text: String, composer: Composer, changed: Int) = composer.call { SectionTitle(text) }

/** My colonies' card and its footer (MyColoniesScreen's) in the compiled form ColonyDetailsContent calls; the card draws no image. */
fun ColonyDetailsItem(
    item: com.app.beenoor.data.network.models.UserColonyDetails, secondsLeft: Long,
    image: com.app.beenoor.data.network.models.DashboardImage?, composer: Composer, changed: Int,
) = composer.call { ColonyDetailsItem(item, secondsLeft) }

@JvmName("colonyDetailsFooterCall")
fun ColonyDetailsFooter(item: com.app.beenoor.data.network.models.UserColonyDetails, composer: Composer, changed: Int) =
    composer.call { ColonyDetailsFooter(item) }

/** The dashboard image behind a card (DashboardImage.kt's DashboardImageContent) under the name DashboardImageContent.kt calls it by. */
@androidx.compose.runtime.Composable
fun DashboardImageFrame(
    image: com.app.beenoor.data.network.models.DashboardImage?, brush: androidx.compose.ui.graphics.Brush,
    modifier: androidx.compose.ui.Modifier, overlayBrush: androidx.compose.ui.graphics.Brush?,
    content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.BoxScope.() -> Unit,
) = DashboardImageContent(image, brush, modifier, overlayBrush, content)

/** DashboardImageContent.kt's names for DashboardImageCard's colours and icon. */
typealias CardConfig = RankColors
typealias CardActions = androidx.compose.ui.graphics.vector.ImageVector

/** The community chat bubble's parts under the names CommunityMessageBubble calls: the room screen's sender header, reply quote and voice note. */
typealias VoiceState = VoiceNotePlayer
typealias DateFormatter = ChatDateFormatter

@androidx.compose.runtime.Composable
internal fun CommunityBubbleSenderHeader(message: com.app.beenoor.data.network.models.CommunityMessage) = SenderHeader(message)

@androidx.compose.runtime.Composable
internal fun CommunityBubbleReplyQuote(senderName: String, body: String?, isMine: Boolean) = ReplyPreview(senderName, body, isMine)

@androidx.compose.runtime.Composable
internal fun CommunityBubbleVoice(message: com.app.beenoor.data.network.models.CommunityMessage, voiceState: VoiceState, isMine: Boolean) =
    VoiceNote(message, voiceState, isMine)

/** The picked image's preview in the chat's input bar: Coil reads the bytes as RemoteImage reads a URL. */
@androidx.compose.runtime.Composable
fun ByteArrayImage(bytes: ByteArray, contentDescription: String?, modifier: androidx.compose.ui.Modifier, contentScale: androidx.compose.ui.layout.ContentScale) =
    RemoteImage(bytes, contentDescription, modifier, contentScale)

/** A screen's loading body (ScreenStates' LoadingState) as DepositContentLambda calls it. */
object LoadingIndicator {
    fun show(changed: Int, defaults: Int, composer: Composer, modifier: androidx.compose.ui.Modifier?) =
        composer.call { LoadingState(modifier ?: androidx.compose.ui.Modifier) }
}

/** A screen's error body with its retry button (ScreenStates' ErrorState) as DepositContentLambda calls it. */
object ErrorView {
    fun show(message: String?, onRetry: Function0<*>, modifier: androidx.compose.ui.Modifier?, composer: Composer, changed: Int) =
        composer.call { ErrorState(message ?: "Could not load the list.", { onRetry() }, modifier ?: androidx.compose.ui.Modifier) }
}

/** The hexagon pattern behind the scratch card (PatternBackground). */
object CardBackdrop {
    fun draw(color: Any?, modifier: Modifier?, spacing: Float, strokeWidth: Float, alpha: Float, composer: Composer, changed: Int, mask: Int) =
        patternBackground(color, modifier, spacing, strokeWidth, alpha, composer, mask)
}

/** ScratchScreen's card parts in the compiled form ScratchCardRewardContent calls. */
object ScratchCardScreen {
    @Suppress("UNCHECKED_CAST")
    fun TapHandler(tapOnly: Boolean, onTap: () -> Unit, onDrag: () -> Unit, points: Any?, scratched: MutableHolder) =
        ScratchableCardPointerHandler(
            tapOnly, onTap, onDrag,
            points as androidx.compose.runtime.snapshots.SnapshotStateList<androidx.compose.ui.geometry.Offset>,
            scratched as androidx.compose.runtime.MutableState<Boolean>,
        )

    @Suppress("UNCHECKED_CAST")
    fun scratchSurface(points: Any?, radius: Float, alpha: Float, modifier: androidx.compose.ui.Modifier, onSize: Function1<*, *>, composer: Composer, changed: Int) =
        composer.call {
            FoilSheenOverlay(
                points as List<androidx.compose.ui.geometry.Offset>, radius, alpha, modifier,
                onSize as (androidx.compose.ui.geometry.Size) -> Unit,
            )
        }

    fun revealButton(changed: Int, composer: Composer, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier, loading: Boolean) =
        composer.call { ScratchActionButton(loading, onClick, modifier) }
}

/** ScratchScreen's section title and used-cards card in the compiled form ComposeContentLambda5 calls. */
object ScratchWidgets {
    fun sectionTitle(text: String, composer: Composer, changed: Int) = composer.call { SectionTitle(text) }
    fun usedCards(list: List<com.app.beenoor.data.network.models.ScratchUsedCard>, composer: Composer, changed: Int) =
        composer.call { ScratchHistoryCard(list) }
}
