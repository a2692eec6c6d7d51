/*
 * Callbacks for creating, preparing and closing a menu, plus a de4 getter.
 */
package unnamed

import android.view.Menu

interface MenuHost {
    fun onCreateMenu(menu: Menu): Boolean

    fun onPrepareMenu(menu: Menu): Boolean

    fun onMenuClosed()

    fun getLifecycleOwner(): de4
}
