/*
 * Builds a bordered dialog sheet. DialogSheet hands a DialogRequest to the presenter provided
 * through DialogLocal, and the presented content draws DialogFrame followed by the caller's extra
 * content. DialogFrame is a Surface holding a padded, bordered column made of an optional header,
 * the body and an optional footer, each area tinted in its own color. The body goes through
 * MeasuredLayout, which stacks its children vertically at a width between DialogWidth and
 * MaxDialogWidth, limited by the incoming constraints.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

internal val SmallSpacing = 8.dp

internal val MediumSpacing = 12.dp

internal val DialogWidth = 280.dp

internal val MaxDialogWidth = 560.dp

/**
 * Inner spacing between the frame's 1dp border and its header, body and footer.
 */
private val DialogPadding = PaddingValues(24.dp)

/**
 * Space under the header content. It lies inside the area that drawBehind measures, so the header
 * divider falls below this gap.
 */
private val IconPadding = PaddingValues(
    bottom = 16.dp,
)

private val ButtonPadding = PaddingValues(
    bottom = 16.dp,
)

private val FooterPadding = PaddingValues(
    bottom = 24.dp,
)

/** Presenter that shows the dialog content; can be replaced through composition. */
private val DialogLocal = compositionLocalOf<DialogPresenter> { DefaultDialogPresenter }

/**
 * Wraps the arguments in a DialogRequest and passes it to whichever presenter DialogLocal
 * currently provides, so an enclosing CompositionLocalProvider can change how the dialog is shown.
 */
@Composable
internal fun ProvideDialogContent(
    onDismiss: () -> Unit,
    modifier: Modifier,
    properties: DialogProperties,
    content: @Composable () -> Unit,
) = DialogLocal.current.Present(DialogRequest(onDismiss, modifier, properties, content))

/**
 * The caller's modifier goes to the presenter request, not to the frame, and content() is composed
 * after the frame inside the same presented block. The frame border reuses contentColor.
 */
@Composable
internal fun DialogSheet(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier,
    headerContent: @Composable (() -> Unit)?,
    footerContent: @Composable (() -> Unit)?,
    bodyContent: @Composable () -> Unit,
    shape: Shape,
    containerColor: Color,
    contentColor: Color,
    headerColor: Color,
    footerColor: Color,
    properties: DialogProperties,
) = ProvideDialogContent(
    onDismiss = onDismiss,
    modifier = modifier,
    properties = properties,
    content = {
        DialogFrame(
            content = {
                MeasuredLayout(
                    width = DialogWidth,
                    maxWidth = MaxDialogWidth,
                ) { bodyContent() }
            },
            modifier = Modifier,
            headerContent = headerContent,
            footerContent = footerContent,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            headerColor = headerColor,
            footerColor = footerColor,
            borderColor = contentColor,
        )
        content()
    },
)

/** Surface holding an optional header, the content and an optional footer. */
@Composable
internal fun DialogFrame(
    content: @Composable () -> Unit,
    modifier: Modifier,
    headerContent: @Composable (() -> Unit)?,
    footerContent: @Composable (() -> Unit)?,
    shape: Shape,
    containerColor: Color,
    contentColor: Color,
    headerColor: Color,
    footerColor: Color,
    borderColor: Color,
) = Surface(
    modifier = modifier,
    shape = shape,
    color = containerColor,
    tonalElevation = 0.dp,
) {
    // Overrides the content color that the Surface provides, so header, body and footer default to
    // contentColor.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        Column(
            Modifier
                .border(1.dp, borderColor)
                .padding(DialogPadding),
        ) {
            if (headerContent != null) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .drawBehind {
                            // Draws a strip of DividerDefaults.Thickness whose top is the header's
                            // bottom edge, so it lands just beneath the header. drawBehind does
                            // not clip, and its size includes IconPadding because the padding
                            // comes later in the chain.
                            drawRect(
                                headerColor,
                                Offset(x = 0f, y = size.height),
                                Size(width = size.width, height = DividerDefaults.Thickness.toPx()),
                            )
                        }
                        .padding(IconPadding),
                ) { headerContent() }
            }

            content()

            if (footerContent != null) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .drawBehind {
                            // Fills from one divider thickness below the footer's top for a full
                            // footer height, tinting the footer area with footerColor.
                            drawRect(
                                footerColor,
                                Offset(x = 0f, y = DividerDefaults.Thickness.toPx()),
                                Size(width = size.width, height = size.height),
                            )
                        },
                ) { footerContent() }
            }
        }
    }
}

@Composable
internal fun MeasuredLayout(
    width: Dp,
    maxWidth: Dp,
    body: @Composable () -> Unit,
) {
    // Created once; later width changes do not replace the policy.
    val measurePolicy =
        remember {
            MeasurePolicy { measurables, constraints ->
                val contentMaxWidth = maxWidth.roundToPx().coerceIn(constraints.minWidth, constraints.maxWidth)
                val contentConstraints =
                    constraints.copy(
                        minWidth = width.roundToPx().coerceIn(constraints.minWidth, contentMaxWidth),
                        maxWidth = contentMaxWidth,
                    )
                val placeables = measurables.map { it.measure(contentConstraints) }
                // With no children, the layout still takes the clamped minimum width.
                val layoutWidth = placeables.maxOfOrNull { it.width } ?: contentConstraints.minWidth
                // Heights add up because the children are stacked. The total is then clamped to
                // the incoming height range, so the reported height can be less than the stacked
                // total.
                val layoutHeight =
                    placeables.sumOf { it.height }.coerceIn(constraints.minHeight, constraints.maxHeight)

                layout(layoutWidth, layoutHeight) {
                    // Each child is placed at the running y, directly under the previous one,
                    // left-aligned and mirrored in right-to-left layouts.
                    var y = 0
                    placeables.forEach { placeable ->
                        placeable.placeRelative(0, y)
                        y += placeable.height
                    }
                }
            }
        }
    Layout(
        content = body,
        measurePolicy = measurePolicy,
    )
}
