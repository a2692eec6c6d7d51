package unnamed

import android.content.ClipboardManager

/**
 * getClipData is non-nullable, so implementations must return a ClipEntry even for an empty
 * clipboard.
 */
interface ClipboardHost {
    /**
     * Returns last clip of the system's clipboard.
     */
    public fun getClipData(): ClipEntry

    /**
     * Sets the primary clip for the system's clipboard.
     */
    public fun setClipData(clipData: ClipEntry)

    /**
     * Returns the [ClipboardManager] that this component should use.
     */
    public fun getClipboardManager(): ClipboardManager
}
