/*
 * Reports the outcome of one ad request to a shared Reporter. On success or failure it measures
 * latency from startTime with the reporter's clock. Then, while holding the reporter's lock, it
 * may log the result, records a ResultEntry keyed by the request, and passes the outcome to the
 * reporter's tracker. Failures are first mapped to a numeric result code. The result map and
 * tracker are touched only while the reporter's timer flag is unset.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public final class AdLoadCallback2 implements LoadCallback {
    public final long startTime;
    public final RequestInfo requestInfo;
    public final Request adRequest;
    public final String requestId;
    public final Clock2 responseBuilder;
    public final Session adResponse;
    public final Reporter owner;

    public AdLoadCallback2(Reporter reporter, long startTime, RequestInfo requestInfo, Request request, String requestId, Clock2 responseBuilder, Session session) {
        this.startTime = startTime;
        this.requestInfo = requestInfo;
        this.adRequest = request;
        this.requestId = requestId;
        this.responseBuilder = responseBuilder;
        this.adResponse = session;
        this.owner = reporter;
    }

    @Override // unnamed.LoadCallback
    public final void onFailure(Throwable error) {
        // Latency is the reporter clock's elapsed real time minus the start time captured at
        // construction; for example, start 1000 and now 1350 give 350.
        long elapsedRealtime = Reporter.clock(this.owner).elapsedRealtime() - this.startTime;
        // Result codes are 2 for timeout, 3 for aborted, 4 for cancelled, 5 for rejected and 6 for
        // any other throwable. An AdRequestException keeps 6 unless its mapped error code is 3,
        // which gives 1; success uses 0.
        int resultCode = 6;
        Integer errorCode = null;
        if (error instanceof TimeoutException) {
            resultCode = 2;
        } else if (error instanceof AbortedException) {
            resultCode = 3;
        } else if (error instanceof CancellationException) {
            resultCode = 4;
        } else if (error instanceof RejectedException) {
            resultCode = 5;
        } else if (!(error instanceof AdRequestException)) {
            resultCode = 6;
        } else if (ErrorMapper.toErrorInfo(error).code == 3) {
            resultCode = 1;
        }
        // The error code is attached only when the includeErrorCode flag is on and the error is an
        // InternalAdException with a non-null spec; otherwise the entry carries null.
        if ((error instanceof AdRequestException) && ((Boolean) FlagHolder.instance.flags.get(FlagKeys.includeErrorCode)).booleanValue() && (error instanceof InternalAdException)) {
            MenuItemSpec spec = ((InternalAdException) error).spec;
            if (spec != null) {
                errorCode = spec.code;
            }
        }
        // Locking on the owner serialises these updates with onSuccess and any other code that
        // locks the same reporter.
        synchronized (this.owner) {
            if (Reporter.isLoggingEnabled(this.owner)) {
                Request request = this.adRequest;
                InternalAdException adException = null;
                if (error instanceof InternalAdException) {
                    adException = (InternalAdException) error;
                }
                Reporter.eventLogger(this.owner).logResult(this.requestInfo, request, resultCode, adException, elapsedRealtime);
            }
            if (((Boolean) FlagHolder.instance.flags.get(FlagKeys.logLoaderResults)).booleanValue()) {
                AdLoader adLoader = Reporter.adLoader(this.owner);
                Request request = this.adRequest;
                // Under the logLoaderResults flag, a response record is built from the session,
                // the request and its params, then handed to the loader with the request's extra
                // info.
                adLoader.record(this.responseBuilder.build(this.adResponse, request, request.params), request.extraInfo);
            }
            // Once the reporter's timer has started, the result map and tracker are left
            // unchanged.
            if (!Reporter.isTimerStarted(this.owner)) {
                Reporter.results(this.owner).put(this.adRequest, new ResultEntry(this.requestId, this.adRequest.networkName, resultCode, elapsedRealtime, errorCode));
                MenuItemSpec errorInfo = ErrorMapper.toErrorInfo(error);
                if (errorInfo.code == 3 || errorInfo.code == 0) {
                    MenuItemSpec cause = errorInfo.cause;
                    // A cause with a message is reported as an internal error carrying that cause
                    if (cause != null && !cause.message.equals("")) {
                        errorInfo = ErrorMapper.toErrorInfo(new InternalAdException(13, errorInfo.cause));
                    }
                }
                // Failure reports carry the mapped error info and false as the last argument.
                Reporter.tracker(this.owner).report(this.adRequest, elapsedRealtime, errorInfo, false);
            }
        }
    }

    @Override // unnamed.LoadCallback
    public final void onSuccess(Object result) {
        long elapsedRealtime = Reporter.clock(this.owner).elapsedRealtime() - this.startTime;
        synchronized (this.owner) {
            if (Reporter.isLoggingEnabled(this.owner)) {
                Reporter.eventLogger(this.owner).logResult(this.requestInfo, this.adRequest, 0, null, elapsedRealtime);
            }
            if (!Reporter.isTimerStarted(this.owner)) {
                // A request that already has an entry keeps its id, network and code; only its
                // latency is overwritten with this success's time.
                if (Reporter.hasResult(this.owner, this.adRequest)) {
                    ((ResultEntry) Reporter.results(this.owner).get(this.adRequest)).latencyMillis = elapsedRealtime;
                } else {
                    Reporter.results(this.owner).put(this.adRequest, new ResultEntry(this.requestId, this.adRequest.networkName, 0, elapsedRealtime, null));
                }
                // Success reports carry a null error and true.
                Reporter.tracker(this.owner).report(this.adRequest, elapsedRealtime, null, true);
            }
        }
    }
}
