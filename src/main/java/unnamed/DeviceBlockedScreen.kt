/*
 * Draws the full-screen notice shown when the device is blocked: a gradient header with an
 * animated block icon, a banner holding the block reason, an optional date when access returns,
 * and a list of contact buttons. DeviceBlockedScreen owns two animation clocks, a one-shot
 * entrance value rising from 0 to 1 and an endless pulse. It passes them down as plain floats to
 * BlockedContent and BlockIcon. The texts, banner, notice and buttons pass the entrance value
 * through applyStagger, so each one fades and slides in during its own slice of the entrance,
 * chosen by index. The block's until string is parsed into a local date text, and the return
 * notice appears only when that parse succeeds.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.beenoor.data.network.models.CommunityButton
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min

/**
 * Layers three concentric circles and an icon; size is the entrance fraction that grows and fades
 * them in, and progress is the pulse value that moves only the outer ring.
 */
@Composable
fun BlockIcon(size: Float, progress: Float) {
    // Reaches full scale slightly early: with size 0.5 the scale is 0.53, and from size about
    // 0.943 onward min caps it at 1.
    val scale = min(1f, size * 1.06f)
    // Once the entrance has finished, the outer ring's scale swings between 0.97 and 1.02 and its
    // alpha between 0.14 and 0.24 as the pulse goes from 0 to 1.
    Box(contentAlignment = Alignment.Center) {
        // Outer ring pulses with the infinite transition
        Box(
            modifier = Modifier
                .size(126.dp)
                .scale((0.05f * progress + 0.97f) * scale)
                .alpha((0.1f * progress + 0.14f) * size)
                .background(Color.White.copy(alpha = 0.30f), CircleShape)
        )
        // The middle ring does not pulse; its alpha only follows the entrance and ends at 0.18.
        Box(
            modifier = Modifier
                .size(98.dp)
                .scale(scale)
                .alpha(0.18f * size)
                .background(Color.White.copy(alpha = 0.22f), CircleShape)
        )
        // The inner disc scales with the entrance but keeps full alpha, so only the icon inside it
        // fades.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(80.dp)
                .scale(scale)
                .background(Color.White.copy(alpha = 0.10f), CircleShape)
        ) {
            // Icon alpha equals size, so the icon is invisible when the entrance starts and opaque
            // when it ends.
            Icon(
                imageVector = Icons.Rounded.Block,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(42.dp).alpha(size)
            )
        }
    }
}

@Composable
fun BlockedContent(size: Float, progress: Float, permanent: Boolean) {
    val c = LocalColors.current
    // Runs from primaryDark at the top to primary, so the top edge matches the status-bar strip
    // that DeviceBlockedScreen paints in primaryDark.
    val gradient = Brush.verticalGradient(listOf(c.primaryDark, c.primary))
    Box(modifier = Modifier.fillMaxWidth().background(gradient)) {
        PatternOverlay(Color.White, OverlayPatterns.standard(), alpha = 0.06f)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 34.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BlockIcon(size = size, progress = progress)
            Spacer(modifier = Modifier.height(20.dp))
            // The flag picks the permanent or temporary wording; offset 10 gives a 10 dp slide
            // instead of the default 14.
            Text(
                text = if (permanent) "This device has been\npermanently blocked" else "This device has been\ntemporarily blocked",
                modifier = Modifier.applyStagger(size, 0, 10),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 32.sp,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(9.dp))
            // Index 1 starts its fade 0.09 of the entrance later than the heading above it.
            Text(
                text = "No account can be used on this device.",
                modifier = Modifier.applyStagger(size, 1, 10),
                color = Color.White.copy(alpha = 0.72f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun DeviceBlockedScreen(block: DeviceBlock, list: List<CommunityButton>) {
    val c = LocalColors.current
    val context = LocalContext.current
    // Remembered, so recomposition keeps the current entrance value instead of restarting it from
    // 0.
    val progress = remember { Animatable(0f) }
    // Keyed on Unit, so the 620 ms entrance runs once when the screen enters composition and not
    // on each recomposition.
    LaunchedEffect(Unit) {
        progress.animateTo(1f, animationSpec = tween(620, easing = MotionEasings.DecelerateEasing))
    }
    val infinite = rememberInfiniteTransition(label = "block-pulse")
    // Each leg from 0 to 1, or back from 1 to 0, takes 2600 ms, so one full cycle lasts 5200 ms.
    val pulse = infinite.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2600, easing = MotionEasings.Shared),
            repeatMode = RepeatMode.Reverse
        ),
        label = "block-pulse-value"
    )

    Column(modifier = Modifier.fillMaxSize().background(c.background)) {
        // Fills exactly the status-bar inset height with primaryDark, so the header colour reaches
        // the top of the window.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsTopHeight(WindowInsets.statusBars)
                .background(c.primaryDark)
        )
        // Content scrolls when it is taller than the screen; the bottom padding keeps the last
        // items clear of the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading both animated values here makes the screen recompose on each frame while
            // they change; the entrance value goes in as size and the pulse as progress.
            BlockedContent(progress.value, pulse.value, block.permanent)
            Column(
                modifier = Modifier.padding(horizontal = 22.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(22.dp))
                // The banner shares index 0 with the header heading, so the two appear in step.
                TitleBanner(block.reason, Modifier.applyStagger(progress.value, 0))
                // When until is null or blank, the parsing is skipped and no return notice is
                // shown.
                val deviceKey = block.until
                // Parses an offset timestamp, falling back to a UTC "Z" timestamp
                val formatted = if (!deviceKey.isNullOrBlank()) {
                    // An exception from either parse ends up here as null, which hides the notice
                    // instead of crashing.
                    runCatching {
                        val parsed = runCatching {
                            // First tries an ISO form with an offset written like +03:00.
                            java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(deviceKey)
                        }.getOrNull() ?: java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                            // The fallback pattern reads a literal Z, so it carries no offset and
                            // the zone is pinned to UTC. A value with fractional seconds matches
                            // neither pattern and gives null.
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.parse(deviceKey)
                        // Formats in the device locale and the formatter's default time zone, as
                        // day, short month, year and 12-hour time.
                        parsed?.let { java.text.SimpleDateFormat("d MMM yyyy, h:mm a", Locale.getDefault()).format(it) }
                    }.getOrNull()
                } else null
                if (formatted != null) {
                    Spacer(modifier = Modifier.height(11.dp))
                    AccessReturnNotice(formatted, Modifier.applyStagger(progress.value, 1))
                }
                // With an empty list, the whole contact section, headings included, is left out.
                if (list.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(30.dp))
                    // Both heading lines use index 2, so they fade in together.
                    Text(
                        "Believe this is a mistake?",
                        modifier = Modifier.applyStagger(progress.value, 2),
                        color = c.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        "Get in touch and we will look at it.",
                        modifier = Modifier.applyStagger(progress.value, 2),
                        color = c.textSecondary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    // Buttons continue the stagger from index 3, after both heading texts at 2. The
                    // first appears alone and the rest together, so all finish by the entrance end.
                    var idx = 0
                    for (item in list) {
                        // Each click hands the context and that pass's item to openButton.
                        CommunityButtonItem(item, onClick = { openButton(context, item) }, Modifier.applyStagger(progress.value, 3 + min(idx, 1)))
                        Spacer(modifier = Modifier.height(10.dp))
                        idx++
                    }
                }
                // This bottom spacing is added whether or not the contact section is shown.
                Spacer(modifier = Modifier.height(34.dp))
            }
        }
    }
}

/**
 * The caller's modifier comes first, so its stagger alpha and padding apply to the whole card.
 */
@Composable
fun TitleBanner(text: String, modifier: Modifier) {
    val c = LocalColors.current
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = c.surface,
        border = BorderStroke(1.dp, c.outline.copy(alpha = 0.20f))
    ) {
        Text(
            text,
            color = c.textPrimary,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp)
        )
    }
}

/**
 * Accent-tinted row with a round schedule icon at the left and, beside it, a label above the
 * formatted return date.
 */
@Composable
fun AccessReturnNotice(value: String, modifier: Modifier) {
    val c = LocalColors.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .background(c.accent.copy(alpha = 0.12f), RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(34.dp)
                .background(c.accent.copy(alpha = 0.20f), CircleShape)
        ) {
            Icon(
                imageVector = scheduleIcon(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = c.accent
            )
        }
        Spacer(modifier = Modifier.width(13.dp))
        Column {
            Text("Access returns on", color = c.textSecondary, style = MaterialTheme.typography.labelSmall)
            Text(
                value,
                color = c.textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Draws the button only as a tinted icon inside a bordered card, with the key choosing both the
 * colour and the icon.
 */
@Composable
fun CommunityButtonItem(button: CommunityButton, onClick: () -> Unit, modifier: Modifier) {
    val c = LocalColors.current
    // telegram_channel and telegram_admin share one colour, whatsapp_channel and whatsapp another;
    // any other key falls back to the theme primary.
    val tint = when (button.key) {
        "telegram_channel", "telegram_admin" -> Color(0xFF29A9EB)
        "whatsapp_channel", "whatsapp" -> Color(0xFF25D366)
        else -> c.primary
    }
    // This mapping differs from the tint mapping: telegram_admin has no case here, so like unknown
    // keys it gets contactIcon.
    val icon = when (button.key) {
        "telegram_channel" -> channelIcon()
        "whatsapp_channel" -> channelIcon()
        "whatsapp" -> chatIcon()
        else -> contactIcon()
    }
    // The border uses the same tint at 30 percent alpha, so the outline matches the icon colour.
    Surface(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        color = c.surface,
        border = BorderStroke(1.dp, tint.copy(alpha = 0.30f))
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = tint)
    }
}

// Fades and slides content in, staggered by index
fun Modifier.applyStagger(progress: Float, index: Int, offset: Int = 14): Modifier {
    // Each index starts 0.09 later: index 0 begins at progress 0.30 and index 4 at 0.66.
    val start = 0.30f + (index * 0.09f)
    // Each element takes 0.34 of the entrance to finish, so index 0 completes at 0.64 and index 4
    // at exactly 1.0.
    val raw = (progress - start) / 0.34f
    // Example: index 0 at progress 0.5 gives raw 0.2 / 0.34, about 0.59, so alpha is 0.59 and,
    // with offset 14, top padding is about 5.8 dp.
    val t = raw.coerceIn(0f, 1f)
    // Top padding shrinks from offset dp to 0, so the element rises into place; because it is
    // padding, the elements below move with it.
    return this
        .alpha(t)
        .padding(top = ((1f - t) * offset).dp)
}
