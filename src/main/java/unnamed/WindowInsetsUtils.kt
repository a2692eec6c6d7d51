package unnamed

import com.app.beenoor.R

internal object WindowInsetsUtils {

    /**
     * Copies the four edges in left, top, right, bottom order.
     */
    fun toWindowInsets(insetsData: WindowInsetsData): WindowInsets {
        return WindowInsets(
            insetsData.left,
            insetsData.top,
            insetsData.right,
            insetsData.bottom
        )
    }
}

/**
 * Whether or not to consume window insets in this [ComposeHostView]. Defaults to false.
 *
 * The value is stored as a view tag.
 */
@Hidden
internal var ComposeHostView.consumeWindowInsets: Boolean
    get() = (getTag(R.id.consume_window_insets_tag) as? Boolean) ?: false
    set(consume) {
        // Stored as a view tag; the getter treats a missing or non-Boolean tag as false.
        setTag(R.id.consume_window_insets_tag, consume)
    }
