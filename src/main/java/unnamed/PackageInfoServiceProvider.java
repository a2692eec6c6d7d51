/*
 * Builds a new PackageInfoSignalSource on every get call. Its inputs are the shared executor in
 * KeyRegistry, request info from the header supplier, a PackageInfo from the package supplier and
 * session data from the session supplier. The fields are typed Provider3 but are cast back to
 * their constructor types in get, so they must hold those types.
 */
package unnamed;

import android.content.pm.PackageInfo;

public final class PackageInfoServiceProvider implements Provider2 {

    public final Provider3 headerSupplier;
    public final Provider3 packageInfoSupplier;
    public final Provider3 sessionSupplier;

    public PackageInfoServiceProvider(ContextSupplier headerCaptureModule, Source2 packageInfoModule,
            SessionSupplierBase sessionCaptor) {
        headerSupplier = headerCaptureModule;
        packageInfoSupplier = packageInfoModule;
        sessionSupplier = sessionCaptor;
    }

    @Override
    public final Object get() {
        ExecutorProvider executor = KeyRegistry.executorProvider;
        GcHelper.checkNotNull(executor);
        RequestInfo header = ((ContextSupplier) headerSupplier).getRequestInfo();
        PackageInfo packageInfo = (PackageInfo) packageInfoSupplier.get();
        SessionData session = ((SessionSupplierBase) sessionSupplier).get();
        return new PackageInfoSignalSource(executor, header, packageInfo, session);
    }
}
