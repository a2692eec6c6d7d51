/*
 * Draws a padded column of task rows, one per entry in the list passed to the constructor, styled
 * with the colours held in rankColors. Each row picks its icon by matching the task's icon string.
 * The calendar icon is built from path data by buildTodayIcon only while ImageVectorCache.icon is
 * null, then stored there and reused by later rows and recompositions. The mode value only decides
 * whether the footnote follows the rows.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.beenoor.data.network.models.ScratchTask

// Lists the scratch-card tasks, each with an icon, label, description and
// per-day limit. Mode 1 adds a footnote about the daily reset.
internal class ScratchTasksContent(
    private val mode: Int,
    private val rankColors: RankColors,
    private val tasks: List<ScratchTask>,
) {

    /**
     * Being a composable operator invoke, an instance is drawn by calling it like a function from
     * inside another composable.
     */
    @Composable
    operator fun invoke() {
        val tasksList = tasks

        Column(
            modifier = Modifier.padding(vertical = 6.dp),
        ) {
            // An empty task list draws no rows, leaving just the 6 dp padding and, in mode 1, the
            // footnote.
            for (task in tasksList) {
                // Row order is icon box, 12 dp gap, weighted text column, then the limit text, so
                // the limit text stays at the right edge while the middle column takes the
                // remaining width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 11.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icon box: 34 dp circle tinted with the accent colour at 14% alpha
                    Box(
                        modifier = Modifier
                            .size(34.dp)
                            .clip(CircleShape)
                            .background(rankColors.accent.copy(alpha = 0.14f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Matching is on the exact string; any other value, including an unknown
                        // one, falls back to the gift card icon.
                        val icon: ImageVector = when (task.icon) {
                            "calendar" -> ImageVectorCache.icon ?: buildTodayIcon().also {
                                // Storing the built vector means later calendar rows reuse it
                                // instead of building the path again.
                                ImageVectorCache.icon = it
                            }

                            "users" -> UsersIcon()

                            "hexagon" -> HexagonIcon()

                            else -> RoundedCardGiftcardIcon.getCardGiftcard()
                        }
                        // The tint colours the icon with the accent colour in place of the black
                        // fill set in buildTodayIcon; a null description leaves the icon out of
                        // accessibility services, since the row's text already names the task.
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(17.dp),
                            tint = rankColors.accent,
                        )
                    }

                    Spacer(modifier = Modifier.width(12.dp))

                    // Label over description
                    Column(modifier = Modifier.weight(1f)) {
                        // No line limit is set, so a long label or description wraps inside the
                        // weighted column instead of pushing the limit text off the row.
                        Text(
                            text = task.label,
                            color = rankColors.textPrimary,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Text(
                            text = task.description,
                            color = rankColors.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    // Per-day limit
                    Text(
                        text = "1 / day",
                        color = rankColors.accent,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            // Only a mode of exactly 1 shows the footnote; any other value shows the rows alone.
            if (mode == 1) {
                // This 2 dp gap adds to the footnote's own 8 dp vertical padding below the last
                // row.
                Spacer(modifier = Modifier.height(2.dp))

                // Day-reset footnote
                Text(
                    text = "Cards must be scratched the same day. At midnight they are gone.",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = rankColors.textMuted,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }

    /**
     * Builds the rounded "Today" calendar icon.
     */
    private fun buildTodayIcon(): ImageVector = ImageVector.Builder(
        name = "Rounded.Today",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).addPath(
        pathData = PathBuilder().apply {
            // First subpath, in a 24 by 24 viewport: the outer body spans x 3 to 21 and y 3 to 21,
            // with rounded binder tabs at x 6 to 8 and 16 to 18 rising to y 1.
            moveTo(19f, 3f)
            horizontalLineToRelative(-1f)
            lineTo(18f, 2f)
            curveToRelative(0f, -0.55f, -0.45f, -1f, -1f, -1f)
            reflectiveCurveToRelative(-1f, 0.45f, -1f, 1f)
            verticalLineToRelative(1f)
            lineTo(8f, 3f)
            lineTo(8f, 2f)
            curveToRelative(0f, -0.55f, -0.45f, -1f, -1f, -1f)
            reflectiveCurveToRelative(-1f, 0.45f, -1f, 1f)
            verticalLineToRelative(1f)
            lineTo(5f, 3f)
            curveToRelative(-1.11f, 0f, -1.99f, 0.9f, -1.99f, 2f)
            // The left edge runs down to y 19 before the rounded bottom-left corner.
            lineTo(3f, 19f)
            curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f)
            horizontalLineToRelative(14f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            lineTo(21f, 5f)
            curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            close()
            // Second subpath: the inner area from x 5 to 19 and y 8 to 19 runs opposite to the
            // outline, so the default non-zero fill rule leaves it empty.
            moveTo(18f, 19f)
            lineTo(6f, 19f)
            curveToRelative(-0.55f, 0f, -1f, -0.45f, -1f, -1f)
            lineTo(5f, 8f)
            horizontalLineToRelative(14f)
            verticalLineToRelative(10f)
            curveToRelative(0f, 0.55f, -0.45f, 1f, -1f, 1f)
            close()
            // Third subpath: a 5-unit square from x 7 to 12 and y 10 to 15 with 1-unit rounded
            // corners; it winds like the inner area, so it is filled inside that empty area.
            moveTo(8f, 10f)
            horizontalLineToRelative(3f)
            curveToRelative(0.55f, 0f, 1f, 0.45f, 1f, 1f)
            verticalLineToRelative(3f)
            curveToRelative(0f, 0.55f, -0.45f, 1f, -1f, 1f)
            lineTo(8f, 15f)
            curveToRelative(-0.55f, 0f, -1f, -0.45f, -1f, -1f)
            verticalLineToRelative(-3f)
            curveToRelative(0f, -0.55f, 0.45f, -1f, 1f, -1f)
            close()
        }.nodes,
        fill = SolidColor(Color.Black),
        fillAlpha = 1f,
        strokeAlpha = 1f,
        strokeLineWidth = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1f,
    ).build()
}
