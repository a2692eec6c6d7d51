/*
 * Converts between Compose image types and Android bitmaps: config values map onto Bitmap.Config,
 * and an ImageBitmap is unwrapped to its platform Bitmap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.AndroidImageBitmap

/**
 * Maps an [ImageBitmapConfig] to the matching [Bitmap.Config], falling back to ARGB_8888.
 */
public fun toBitmapConfig(config: ImageBitmapConfig): Bitmap.Config = when (config) {
    ImageBitmapConfig.Argb8888 -> Bitmap.Config.ARGB_8888
    ImageBitmapConfig.Alpha8 -> Bitmap.Config.ALPHA_8
    ImageBitmapConfig.Rgb565 -> Bitmap.Config.RGB_565
    // RGBA_F16 and HARDWARE need API 26 (O). On older devices both F16 and Gpu fall back to
    // ARGB_8888, and so does any config not listed here.
    ImageBitmapConfig.F16 -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bitmap.Config.RGBA_F16
        } else {
            Bitmap.Config.ARGB_8888
        }
    }
    // Gpu maps to HARDWARE, a GPU-resident bitmap config that cannot be mutated.
    ImageBitmapConfig.Gpu -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bitmap.Config.HARDWARE
        } else {
            Bitmap.Config.ARGB_8888
        }
    }
    else -> Bitmap.Config.ARGB_8888
}

/**
 * Returns the [Bitmap] backing this [ImageBitmap].
 */
fun ImageBitmap.loadBitmap(): Bitmap =
    (this as? AndroidImageBitmap)?.bitmap
        ?: error("Unable to obtain android.graphics.Bitmap")
