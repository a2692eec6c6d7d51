/*
 * Passes the boolean in the map's "content_vertical_opted_out" entry to the opt-out setter when
 * the map is ready; a missing entry or any text other than "true" (case ignored) gives false.
 */
package unnamed;

import java.util.HashMap;

public final class ContentVerticalOptOutHandler implements MapCallback {
    public final OptOutSetter optOutSetter;

    public ContentVerticalOptOutHandler(DefaultOptOutSetter optOutSetter) {
        this.optOutSetter = optOutSetter;
    }

    @Override
    public final void onMapReady(HashMap hashMap) {
        this.optOutSetter.setOptedOut(Boolean.parseBoolean((String) hashMap.get("content_vertical_opted_out")));
    }
}
