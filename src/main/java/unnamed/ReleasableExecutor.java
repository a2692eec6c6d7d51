/*
 * Executor wrapper: execute passes the command straight to the wrapped executor, and release hands
 * that same executor to the stored callback, once per call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ReleasableExecutor implements ReleasableTaskRunner {
    public final Executor executor;
    public final ReleaseCallback releaseAction;

    public ReleasableExecutor(final Executor executor, final ReleaseCallback releaseAction) {
        super();
        this.executor = executor;
        this.releaseAction = releaseAction;
    }

    @Override
    public final void execute(final Runnable command) {
        this.executor.execute(command);
    }

    @Override
    public final void release() {
        this.releaseAction.accept(this.executor);
    }
}
