/*
 * On each x0 call, runs ym3.v with the new value and then forwards it to onFocusChanged, which
 * must be assigned first.
 */
package unnamed

import androidx.compose.ui.Modifier

class OnFocusChangedNode(@Suppress("UNUSED_PARAMETER") marker: Int) : Modifier.c(), vt4 {

  lateinit var onFocusChanged: m32<in lu4, Unit>

  override fun V1() {
    ym3.v(this, v40.K, q3(5))
  }

  override fun x0(lu: lu4) {
    ym3.v(this, v40.K, ve(lu, 3))
    onFocusChanged.invoke(lu)
  }
}
