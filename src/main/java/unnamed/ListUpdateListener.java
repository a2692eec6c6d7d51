/*
 * Passes every list update it receives, unchanged, to its ListUpdateHost through the static
 * dispatchListUpdate.
 */
package unnamed;

import java.util.List;

public final class ListUpdateListener extends ListCallbackStub {
    public final ListUpdateHost parent;

    public ListUpdateListener(ListUpdateHost parent) {
        this.parent = parent;
    }

    @Override
    public final void onListUpdated(List list) {
        ListUpdateHost.dispatchListUpdate(this.parent, list);
    }
}
