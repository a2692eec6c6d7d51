/*
 * Forwards connectivity callbacks to a NetworkMonitor: a capability change passes the new
 * capabilities, and a lost network passes null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
   public final NetworkMonitor owner;

   public NetworkStateCallback(NetworkMonitor owner) {
      this.owner = owner;
   }

   @Override
   public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
      // Both updates lock on the NetworkMonitor class, so concurrent callbacks are applied one at
      // a time.
      synchronized (NetworkMonitor.class) {
         NetworkMonitor.updateCapabilities(this.owner, capabilities);
      }
   }

   @Override
   public final void onLost(Network network) {
      synchronized (NetworkMonitor.class) {
         NetworkMonitor.updateCapabilities(this.owner, null);
      }
   }
}
