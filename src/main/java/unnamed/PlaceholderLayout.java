/*
 * RelativeLayout subclass built with a null context and no other behavior.
 */
package unnamed;

import android.widget.RelativeLayout;

public final class PlaceholderLayout extends RelativeLayout {
    protected PlaceholderLayout() {
        super(null);
    }
}
