/*
 * Holds a service, an id, a code and a Bundle so that, when run on whichever thread executes it,
 * it passes them to the service's callback.
 */
package unnamed;

import android.os.Bundle;

public final class BundleDispatchTask implements Runnable {
  public final BundleService service;
  public final int id;
  public final int code;
  public final Bundle payload;

  public BundleDispatchTask(BundleService service, int id, int code, Bundle payload) {
    this.service = service;
    this.id = id;
    this.code = code;
    this.payload = payload;
  }

  @Override
  public final void run() {
    service.callback.onResult(id, code, payload);
  }
}
