/*
 * Message handler that closes the overlay controller of the given RequestState; it ignores the map
 * and does nothing when there is no controller.
 */
package unnamed;

import java.util.Map;

public final class WebViewCloseHandler implements MessageHandler {
    @Override
    public final void handle(final Object obj, final Map map) {

        final OverlayController controller = ((RequestState)obj).getOverlayController();
        if (controller != null) {
            controller.close();
        }
    }
}
