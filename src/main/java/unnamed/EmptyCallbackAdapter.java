/*
 * Callback stub that ignores every menu item spec it receives.
 */
package unnamed;

public final class EmptyCallbackAdapter extends CallbackStub {
    @Override
    public final void onMenuItemSpec(MenuItemSpec menuItemSpec) {
    }
}
