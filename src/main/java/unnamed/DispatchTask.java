/*
 * Runnable that stores three untyped arguments and a kind number. When run, it casts them and
 * forwards them to one of three static handlers: applying a state handler, a
 * downstream-format-changed callback, or delivery through a request binder.
 */
package unnamed;

import android.util.Pair;

public final class DispatchTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Only kinds 0 and 1 are matched directly; every other kind takes the request-binder path,
        // so its arguments must have the types that path casts to.
        switch (kind) {
            case 0: {
                StateHandler.apply((StateHandler)first,
                        (Renderer)second, (Decorator)third);
                break;
            }
            case 1: {
                SourceRegistry.ForwardingEventListener.invokeDownstreamFormatChanged(
                        (SourceRegistry.ForwardingEventListener)first, (Pair)second,
                        (LoadEventData)third);
                break;
            }
            default: {
                RequestBinding.RequestBinder.deliver((RequestBinding.RequestBinder)first,
                        (ResultSource.ResultCallback)second, (ResultWrapper)third);
            }
        }

    }
}
