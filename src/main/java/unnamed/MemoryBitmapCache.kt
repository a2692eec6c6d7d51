/*
 * Keeps decoded bitmaps in memory under their request keys, using an LRU cache whose capacity is
 * counted in the byte sizes BitmapSizer reports. Every entry the LRU drops is handed to the
 * eviction listener with its bitmap, extras and size, so the listener receives each bitmap this
 * cache lets go. put sends bitmaps larger than the whole capacity straight to that listener, and
 * trimMemory empties or halves the cache as system memory pressure rises.
 */
package unnamed

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap

class MemoryBitmapCache(size: Int, val evictionListener: ImageEvictionListener) :
    ImageCache {

    class CacheEntry(val bitmap: Bitmap, val extras: Map<String, Any?>, val size: Int)

    class BitmapLruCache(maxSize: Int, private val owner: MemoryBitmapCache) :
        LruMemoryCache<ImageRequest.RequestKey, CacheEntry>(maxSize) {

        override fun entryRemoved(
            evicted: Boolean,
            key: ImageRequest.RequestKey,
            oldValue: CacheEntry,
            newValue: CacheEntry?
        ) {
            // Ignores the evicted flag and newValue, so the listener is notified whatever the
            // reason for removal.
            owner.evictionListener.onEvicted(key, oldValue.bitmap, oldValue.extras, oldValue.size)
        }

        override fun sizeOf(
            key: ImageRequest.RequestKey?,
            value: CacheEntry?
        ): Int {
            // Returns the size recorded at put time, so the LRU's running total stays consistent
            // with what it added.
            return value!!.size
        }
    }

    val cache = BitmapLruCache(size, this)

    override fun get(key: ImageRequest.RequestKey): ImageRequest.ImageResponse? {
        val list = cache[key]
        return if (list != null) ImageRequest.ImageResponse(list.bitmap, list.extras) else null
    }

    override fun put(
        key: ImageRequest.RequestKey,
        bitmap: Bitmap,
        extras: Map<String, Any?>
    ) {
        val size = BitmapSizer.sizeOf(bitmap)

        val maxSize = cache.maxSize
        // Example: with an 8 MB capacity, a 12 MB bitmap is not cached; any older entry under the
        // same key is dropped first, then the new bitmap goes to the listener.
        if (size <= maxSize) {
            cache.put(key, CacheEntry(bitmap, extras, size))
        } else {
            // Too large to keep here; hand it straight to the eviction listener.
            cache.remove(key)
            evictionListener.onEvicted(key, bitmap, extras, size)
        }
    }

    override fun trimMemory(level: Int) {
        if (level >= TRIM_MEMORY_BACKGROUND) {
            // -1 evicts every entry.
            cache.trimTo(-1)
        } else if (level >= TRIM_MEMORY_RUNNING_LOW && level < TRIM_MEMORY_UI_HIDDEN) {
            val size = cache.size()
            cache.trimTo(size / 2)
        }
    }
}
