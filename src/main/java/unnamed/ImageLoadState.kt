/*
 * Load result carrying the drawable, its request, the cache level, optional memory and disk keys,
 * and two false-by-default flags.
 */
package unnamed

import android.graphics.drawable.Drawable

data class ImageLoadState(
    override val drawable:Drawable,
    override val dataSource:LoadRequest,
    val cachePolicy:CacheLevel,
    val memoryKey:ResultCache.Key?=null,
    val diskKey:String?=null,
    val isSampled:Boolean=false,
    val isPreloaded:Boolean=false,
):LoadResult()
