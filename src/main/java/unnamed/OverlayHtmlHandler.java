/*
 * Handles an ad message in two steps. It first installs a new OverlayListener built from the
 * manager and the message map on the request's view client; the cast means that client must be an
 * AdViewClient. It then loads the map's "overlayHtml" value into the request as UTF-8 "text/html".
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class OverlayHtmlHandler implements AdMessageHandler {
    public final OverlayManager overlayManager;

    public OverlayHtmlHandler(OverlayManager overlayManager) {
        this.overlayManager = overlayManager;
    }

    @Override
    public final void onMessage(Object obj, Map map) {
        RequestState requestState = (RequestState) obj;
        ViewClient viewClient = requestState.getViewClient();
        ((AdViewClient) viewClient).overlayListener = new OverlayListener(this.overlayManager, map);
        String str = (String) map.get("overlayHtml");
        String str2 = (String) map.get("baseUrl");
        boolean isEmpty = TextUtils.isEmpty(str2);
        String str3 = "text/html";
        // A null or empty "baseUrl" falls back to plain loadData. Otherwise the base URL is used,
        // with a null history URL.
        if (isEmpty) {
            requestState.loadData(str, str3, "UTF-8");
        } else {
            requestState.loadDataWithBaseURL(str2, str, str3, "UTF-8", null);
        }
    }
}
