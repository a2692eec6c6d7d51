/*
 * Adds every constructed instance, of either nested subclass, to one shared static set that keeps
 * them all reachable.
 */
package unnamed;

import java.util.HashSet;

public abstract class ObjectTracker {
    public static final HashSet instances = new HashSet();

    public static final class TrackerSubclassA extends ObjectTracker {
    }

    public static final class TrackerSubclassB extends ObjectTracker {
    }

    public ObjectTracker() {
        instances.add(this);
    }
}
