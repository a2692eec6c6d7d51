/*
 * Turns a binder into a NativeAdViewDelegateCreator. A null binder gives null. A binder whose
 * local interface for the descriptor is already a creator (same process) is returned as that
 * object. Any other binder is wrapped in a NativeAdViewDelegateCreatorProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class NativeAdViewCreatorAsInterface implements BinderConverter {
   @Override
   public final Object convert(IBinder target) {
      IBinder delegate = (IBinder) target;
      int i = AdDelegateConstants.VERSION;
      if (delegate == null) {
         return null;
      } else {
         IInterface delegateI = delegate.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
         if (delegateI instanceof NativeAdViewDelegateCreator) {
            return (NativeAdViewDelegateCreator)delegateI;
         } else {
            return new NativeAdViewDelegateCreatorProxy(delegate);
         }
      }
   }
}
