package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ModifierFactory {

    /**
     * Returns a plain [Modifier] unless [enableHoverAndTooltipBelowSdk34] is set and [isAndroid14OrLater] holds.
     * In that case the stylus hover icon is added when [showHoverIcon] is set, followed by an element
     * built from [onClick].
     */
    fun mouseClickable(
        enableHoverAndTooltipBelowSdk34: Boolean,
        showHoverIcon: Boolean,
        onClick: () -> Unit,
    ): Modifier {
        var modifier: Modifier = Modifier
        // When the flag is off or isAndroid14OrLater is false, onClick is never attached.
        if (enableHoverAndTooltipBelowSdk34 && isAndroid14OrLater) {
            if (showHoverIcon) {
                // The hover icon element, when added, precedes the clickable element in the chain.
                modifier = StylusHoverIconElement(hoverPointerIcon, false, DEFAULT_STYLE)
            }
            return modifier.then(ClickableElement(onClick))
        }
        return modifier
    }

    private val DEFAULT_STYLE = ModifierStyle(10.dp, 40.dp, 10.dp, 40.dp, true)
}
