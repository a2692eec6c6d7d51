/*
 * Keeps per-tracker state in a shared map and forwards axis velocity reads to VelocityTracker.
 */
package unnamed;

import android.view.VelocityTracker;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Helper for accessing features in {@link VelocityTracker}.
 */
public final class VelocityTrackerCompat {
    /**
     * Weak keys let an entry drop once its tracker is otherwise unreachable. The synchronized
     * wrapper serializes single calls, but iterating needs a lock on the map itself.
     */
    public static final Map<VelocityTracker, VelocityTrackerState> velocityTrackers = Collections
            .synchronizedMap(new WeakHashMap<VelocityTracker, VelocityTrackerState>());

    public static final class Api29Impl {
        /**
         * Passes the axis straight to the platform method.
         */
        public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
            return velocityTracker.getAxisVelocity(axis);
        }
    }
}
