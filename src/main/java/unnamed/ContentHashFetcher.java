/*
 * Runnable that starts the manager's content hash thread at most once. It returns early when the
 * manager is disabled, when it is both suspended and in the background, or when the feature flag
 * is off. Under the manager lock it creates the thread if none exists, then checks and sets the
 * thread's started flag under the thread's own lock, so a second run logs and skips start().
 */
package unnamed;

import android.os.Looper;

public final class ContentHashFetcher implements Runnable {

    public final ContentHashManager hashStore;

    public ContentHashFetcher(final ContentHashManager hashStore) {
        this.hashStore = hashStore;
    }

    @Override
    public final void run() {
        final ContentHashManager hashStore = this.hashStore;
        if (!hashStore.enabled || hashStore.isSuspended() && hashStore.isInBackground() || !(Boolean) ContentHashFlags.ENABLED.value()) {
            return;
        }
        synchronized (hashStore.lock) {
            // Without a main looper, no thread is created or started.
            if (Looper.getMainLooper() == null) {
                return;
            }
            if (hashStore.hashThread == null) {
                hashStore.hashThread = new ContentHashThread();
            }
            final ContentHashThread thread = hashStore.hashThread;
            final Object threadLock = thread.lock;
            startThread: {
                synchronized (threadLock) {
                    if (thread.started) {
                        final int level = LogConfig.level;
                        LogUtil.logDebug("Content hash thread already started, quitting...");
                        break startThread;
                    }
                    thread.started = true;
                }
                thread.start();
            }
            final int level = LogConfig.level;
            LogUtil.logInfo("start fetching content...");
        }
    }
}
