/*
 * Default factory that builds a ViewInputMethodManager for a given View through its constructor.
 */
package unnamed

import android.view.View

val inputMethodManagerFactory: (View) -> ViewInputMethodManager = ::ViewInputMethodManager
