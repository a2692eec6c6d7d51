/*
 * Future wrapper that tells its owning controller about a cancellation before passing the cancel
 * request on to the wrapped delegate future.
 */
package unnamed;

public final class CancelableFuture extends DelegatingFuture {
    public final CancelableController owner;

    public CancelableFuture(CancelableController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        CancelableController.notifyCancelled(this.owner);
        return this.delegate.cancel(mayInterruptIfRunning);
    }
}
