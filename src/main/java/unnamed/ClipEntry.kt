package unnamed

import android.content.ClipData

// ClipEntry — wraps ClipData together with optional extra data and flags.
class ClipEntry(internal val clipData: ClipData, internal val data: Any? = null, internal val flags: Int = 0) {
}
