/*
 * Creates threads named "AdWorker(<instanceId>) #<n>". The number n starts at 1 and rises by one
 * for each thread through an atomic counter, so threads made concurrently by one factory get
 * distinct numbers.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
    public final String instanceId_;
    public final AtomicInteger counter;

    public AdWorkerThreadFactory(String instanceId) {
        this.instanceId_ = instanceId;
        this.counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable r) {
        int count = this.counter.getAndIncrement();
        StringBuilder sb = new StringBuilder();
        sb.append("AdWorker(");
        sb.append(this.instanceId_);
        sb.append(") #");
        sb.append(count);
        // The Thread(Runnable, String) constructor takes daemon status and priority from the
        // thread that calls newThread.
        return new Thread(r, sb.toString());
    }
}
