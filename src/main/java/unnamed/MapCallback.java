/*
 * Callback that receives a HashMap once the producer reports it ready.
 */
package unnamed;

import java.util.HashMap;

public interface MapCallback {
    void onMapReady(HashMap hashMap);
}
