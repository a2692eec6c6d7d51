/*
 * Decides two cache capacity questions: whether a requested size is over the limit, and whether a
 * shared directory still holds fewer than 800 entries, answered from DirectoryCounter under its
 * lock.
 */
package unnamed

import android.os.SystemClock

class CacheSpaceChecker : CapacityPolicy {
    override fun isOverLimit(size: TargetSize): Boolean {
        // Both sides must exceed 100 px, and a side that is not in pixels counts as Int.MAX_VALUE
        // and passes, so 200x50 px returns false.
        return ((size.width as? Dimension.Px)?.pixels ?: Int.MAX_VALUE) > 100 &&
            ((size.height as? Dimension.Px)?.pixels ?: Int.MAX_VALUE) > 100
    }

    override fun hasCacheSpace(): Boolean {
        synchronized(DirectoryCounter.lock) {
            // Re-count the directory entries every 30 calls or after 30 seconds
            if (DirectoryCounter.callCount++ >= 30 ||
                SystemClock.uptimeMillis() > DirectoryCounter.lastCheckMillis + 30000L
            ) {
                DirectoryCounter.callCount = 0
                DirectoryCounter.lastCheckMillis = SystemClock.uptimeMillis()
                // A null listing counts as empty, which reads as below the limit.
                DirectoryCounter.belowLimit = (DirectoryCounter.directory.list() ?: emptyArray()).size < 800
            }
            return DirectoryCounter.belowLimit
        }
    }

    companion object
}
