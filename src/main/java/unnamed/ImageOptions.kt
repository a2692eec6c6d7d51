/*
 * Holds per-request Coil image settings: lifecycle, size and scale, dispatchers for each loading
 * stage, transition, precision, bitmap flags and three cache policies.
 */
package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import coil.request.CachePolicy
import coil.size.Precision
import coil.size.Scale
import coil.size.SizeResolver
import coil.transition.Transition
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Every field is nullable. Because it is a data class, equality and copy cover all fifteen fields.
 */
data class ImageOptions(
    val lifecycle: Lifecycle?,
    val sizeResolver: SizeResolver?,
    val scale: Scale?,
    val interceptorDispatcher: CoroutineDispatcher?,
    val fetcherDispatcher: CoroutineDispatcher?,
    val decoderDispatcher: CoroutineDispatcher?,
    val transformationDispatcher: CoroutineDispatcher?,
    val transitionFactory: Transition.Factory?,
    val precision: Precision?,
    val bitmapConfig: Bitmap.Config?,
    val allowRgb565: Boolean?,
    val allowHardware: Boolean?,
    val memoryCachePolicy: CachePolicy?,
    val diskCachePolicy: CachePolicy?,
    val networkCachePolicy: CachePolicy?,
)
