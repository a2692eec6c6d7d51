/*
 * Turns a list of events into bytes: each event is converted to a Bundle, then the bundles and the
 * request time are stored under keys "c" and "d" in one Bundle, which is flattened through a
 * Parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class BundleCodec {
  public static byte[] marshal(List events, long requestTime) {
    BundleConverter bundleConverter = new BundleConverter(12);
    ArrayList<Bundle> bundles = new ArrayList<>(events.size());
    for (Object event : events) {
      bundles.add((Bundle) bundleConverter.apply(event));
    }
    Bundle payload = new Bundle();
    payload.putParcelableArrayList("c", bundles);
    payload.putLong("d", requestTime);

    Parcel parcel = Parcel.obtain();
    parcel.writeBundle(payload);
    byte[] bundlePayloadProto = parcel.marshall();
    parcel.recycle();
    return bundlePayloadProto;
  }
}
