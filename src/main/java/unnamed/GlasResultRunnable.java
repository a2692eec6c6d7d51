/*
 * Runnable that completes the task source with SignalCollector.collect for the stored context and
 * the "GLAS" argument; setResult on an already completed source throws.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class GlasResultRunnable implements Runnable {
    public final Context context;
    public final TaskCompletionSource taskSource;
    
    public GlasResultRunnable(final Context context, final TaskCompletionSource taskSource) {
        super();
        this.context = context;
        this.taskSource = taskSource;
    }
    
    @Override
    public final void run() {
        this.taskSource.setResult(SignalCollector.collect(this.context, "GLAS"));
    }
}
