/*
 * Callback implementation whose lifecycle and menu-item hooks all do nothing; only the ad unit id
 * given to the constructor reaches the base class.
 */
package unnamed;

public final class NoOpCallbacks extends BaseCallbacks {
    @Override
    public final void onOpened() {
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void onMenuItem(MenuItemSpec menuItemSpec) {
    }

    public NoOpCallbacks(String adUnitId) {
        super(adUnitId);
    }
}
