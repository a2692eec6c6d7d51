/*
 * Callback for menu events: an item being selected and a menu opening.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuItemSelected(androidx.appcompat.view.menu.e menu, MenuItem menuItem);

    void onMenuOpened(androidx.appcompat.view.menu.e menu, androidx.appcompat.view.menu.f item);
}
