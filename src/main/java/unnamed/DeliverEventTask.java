/*
 * Runnable that, when run, hands its stored index to the target's current listener, and does
 * nothing if that listener is null at that moment.
 */
package unnamed;

public final class DeliverEventTask implements Runnable {
    public final int index;
    public final EventRelay.ViewModelRef target;

    public DeliverEventTask(EventRelay.ViewModelRef target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        EventSource.EventListener e = this.target.listener;
        if (e != null) {
            e.deliver(this.index);
        }

    }
}
