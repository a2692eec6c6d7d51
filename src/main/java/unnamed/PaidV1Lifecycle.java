/*
 * Creates one shared instance under the class lock, with fixed key names passed to BaseLifecycle.
 * Only the first caller's Context is used, and each later call returns that same instance whatever
 * Context it passes.
 */
package unnamed;

import android.content.Context;

public final class PaidV1Lifecycle extends BaseLifecycle {
    public static PaidV1Lifecycle instance;

    public static final PaidV1Lifecycle getInstance(Context context) {
        PaidV1Lifecycle paidV1Lifecycle;
        synchronized (PaidV1Lifecycle.class) {
            if (PaidV1Lifecycle.instance == null) {
                PaidV1Lifecycle.instance = new PaidV1Lifecycle(context, "paidv1_id", "paidv1_creation_time", "PaidV1LifecycleImpl");
            }
            paidV1Lifecycle = PaidV1Lifecycle.instance;
        }
        return paidV1Lifecycle;
    }

    public PaidV1Lifecycle(Context context, String str, String str2, String str3) {
        super(context, str, str2, str3);
    }
}
