/*
 * Two process-wide atomic counters, both starting at zero, that any thread can update without
 * locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Counters {
   public static final AtomicInteger primaryCount = new AtomicInteger(0);
   public static final AtomicInteger secondaryCount = new AtomicInteger(0);
}
