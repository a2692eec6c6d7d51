/*
 * Bundles the application context, two service providers, a configuration and a callback for
 * shared use. Only callback is mutable, and it starts as null.
 */
package unnamed;

import android.content.Context;

public final class SharedServices {
    public final Context appContext;
    public final ServiceProvider primary;
    public final ServiceProvider secondary;
    public ServicesCallback callback;
    public final ServicesConfig config;

    public SharedServices(final Context context, final ServiceProvider primary, final ServiceProvider secondary, final ServicesConfig config) {
        Context applicationContext = null;
        // Falls back to the given context when it has no application context, so appContext is
        // non-null whenever context is.
        if (context.getApplicationContext() != null) {
            applicationContext = context.getApplicationContext();
        }
        else {
            applicationContext = context;
        }
        this.appContext = applicationContext;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = null;
        this.config = config;
    }
}
