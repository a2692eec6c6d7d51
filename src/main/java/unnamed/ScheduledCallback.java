/*
 * Completion callback that refreshes the coordinator's target on any success, whatever the value,
 * and does nothing on failure.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ScheduledCallback implements CompletionCallback {

    public final PreloadCoordinator owner;

    public ScheduledCallback(final PreloadCoordinator owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(@NullableDecl final Object o) {
        final Boolean result = (Boolean) o;
        PreloadCoordinator.getTarget(this.owner).refresh();
    }

    @Override
    public final void onFailure(final Throwable t) {
    }
}
