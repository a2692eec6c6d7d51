/*
 * Caches typeface load results by font and loader cacheKey. Non-null results go to an LRU cache of
 * 16 entries, while null results and inspector loads go to loaderMap, which nothing here ever
 * evicts. loadTypeface checks both stores under lock, runs block without the lock, then records
 * the result; put records a result directly.
 */
package unnamed

class TypefaceLoader {

    val cache: LruMemoryCache<Key, AsyncTypefaceResult> = LruMemoryCache(16)

    val loaderMap: FastMutableMap<Key, AsyncTypefaceResult> = fastMutableMapOf()

    val lock = LockObject()

    fun put(
        font: Font,
        loader: FontLoader,
        result: Any?,
        isLoadingForInspector: Boolean = false,
    ) {
        val key = Key(font, loader.cacheKey)
        synchronized(lock) {
            if (result == null) {
                loaderMap[key] = AsyncTypefaceResult(null)
            } else {
                if (isLoadingForInspector) {
                    loaderMap[key] = AsyncTypefaceResult(result)
                } else {
                    cache.put(key, AsyncTypefaceResult(result))
                }
            }
        }
    }

    suspend fun loadTypeface(
        font: Font,
        loader: FontLoader,
        block: suspend () -> Any?,
    ): Any? {
        val key = Key(font, loader.cacheKey)
        synchronized(lock) {
            // The LRU cache is checked first; a wrapper with a null result still counts as a hit,
            // so a recorded failure is returned without running block again.
            val cached = cache.get(key) ?: loaderMap[key]
            if (cached != null) {
                return cached.result
            }
        }
        // Running block without holding lock lets other lookups proceed while a load is in
        // progress.
        val result = block()
        synchronized(lock) {
            if (result == null) {
                loaderMap[key] = AsyncTypefaceResult(null)
            } else {
                cache.put(key, AsyncTypefaceResult(result))
            }
        }
        return result
    }


    /**
     * Equality by font and loaderKey means the same font from loaders with different cache keys is
     * cached separately.
     */
    data class Key(
        val font: Font,
        val loaderKey: Any?,
    )

    /**
     * The wrapper separates an entry whose result is null from an absent entry, which a plain null
     * lookup could not.
     */
    @JvmInline
    value class AsyncTypefaceResult(val result: Any?)
}
