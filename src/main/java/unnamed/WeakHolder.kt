package unnamed

import java.lang.ref.WeakReference

/**
 * get() returns null once the target has been garbage collected.
 */
class WeakHolder<T>(target: T) : WeakReference<T>(target)
