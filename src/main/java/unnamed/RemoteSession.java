/*
 * Wraps a remote service taken from a session component built with the given context and tag. It
 * keeps a start time and a listener that callbacks read through static accessors. begin registers
 * a load callback and then initializes the service, while submit sends a request with a request
 * callback. A RemoteException in either is logged, not thrown.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class RemoteSession implements SessionLoader {
    public final RemoteService remote;
    public final long startTime;
    public final SessionListener listener;

    public RemoteSession(long startTime, Context context, SessionListener builder, ServiceComponent configProvider, String tag) {
        this.startTime = startTime;
        this.listener = builder;
        RemoteSessionBuilder sessionBuilder = configProvider.newSessionBuilder();
        sessionBuilder.setContext(context);
        sessionBuilder.setTag(tag);
        // The service is fetched once here, so every later call goes to this same remote instance.
        this.remote = (RemoteService)((DelegateSource)sessionBuilder.build().remoteServiceProvider).get();
    }

    public static long startTimeOf(RemoteSession session) {
        return session.startTime;
    }

    public static SessionListener listenerOf(RemoteSession session) {
        return session.listener;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void submit(RemoteRequest data) {
        try {
            this.remote.send(data, new RequestCallback(this));
        } catch (RemoteException e) {
            int level = LogConfig.level;
            LogUtil.log("#007 Could not call remote method.", e);
        }

    }

    @Override
    public final void begin() {
        try {
            this.remote.setCallback(new LoadCallback(this));
            this.remote.initialize(new ValueWrapper<>(null));
        } catch (RemoteException e) {
            int level = LogConfig.level;
            LogUtil.log("#007 Could not call remote method.", e);
        }

    }
}
