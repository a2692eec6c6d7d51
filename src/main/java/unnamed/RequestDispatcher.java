/*
 * Routes each request to the first registered handler that accepts it and wires up the outcome.
 * dispatch chooses the handler while holding the instance lock and wraps the handler's future with
 * the request's timeout on the scheduler. After the lock is released it reports the future and
 * attaches a DispatchResultCallback that runs on the executor. The static helpers read listener
 * and call dispatch for code that holds only the instance.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestDispatcher {
    public final Clock2 clock;
    public final Executor executor;
    public Listener listener;
    public final sta pending = new sta();
    public final Registry registry;
    public final ScheduledExecutorService scheduler;
    public Session session;
    public final AtomicBoolean started = new AtomicBoolean();
    public final Reporter reporter;

    public RequestDispatcher(ExecutorProvider executorProvider, ScheduledExecutorService scheduledExecutorService, Registry registry, Reporter reporter, Clock2 clock) {
        this.executor = executorProvider;
        this.scheduler = scheduledExecutorService;
        this.registry = registry;
        this.reporter = reporter;
        this.clock = clock;
    }

    public static Listener getListener(RequestDispatcher requestDispatcher) {
        return requestDispatcher.listener;
    }

    public static void dispatchFor(RequestDispatcher requestDispatcher, Request request) {
        requestDispatcher.dispatch(request);
    }

    public final void dispatch(Request request) {
        iy2 listenableFuture;
        synchronized (this) {
            // Keys are tried in order: the lookup uses the request type and the key, and a missing
            // handler, or one whose canHandle rejects the current session, moves on to the next
            // key.
            Iterator it = request.keys.iterator();
            RequestHandler handler;
            do {
                if (!it.hasNext()) {
                    handler = null;
                    break;
                }
                String next = (String) it.next();
                handler = this.registry.lookup(request.type, next);
            } while (handler == null || !handler.canHandle(this.session, request));
            // With no accepting handler the caller still gets a future, already failed with
            // RequestError(3), so reporting and the callback run the same way.
            if (handler == null) {
                // No registered handler accepted the request
                listenableFuture = FutureUtil.immediateFailure(new RequestError(3));
            } else {
                listenableFuture = FutureUtil.withTimeout(handler.handle(this.session, request), request.timeoutMillis, TimeUnit.MILLISECONDS, this.scheduler);
            }
        }
        this.reporter.report(this.session, request, listenableFuture, this.clock);
        DispatchResultCallback callback = new DispatchResultCallback(this, request);
        listenableFuture.addListener(new CallbackRunnable(0, listenableFuture, callback), this.executor);
    }
}
