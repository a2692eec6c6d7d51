/*
 * invoke casts p1 to the composer and ignores p2's value. It then calls eb.a with the stored
 * content, state and context, changedFlags with bit 1 set through nf.C, and defaultFlags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

internal class ContentLambda6(
  @JvmField val content: k32<Unit>,
  @JvmField val state: kc1,
  @JvmField val context: ComposableLambda,
  @JvmField val changedFlags: Int,
  @JvmField val defaultFlags: Int
)
  : qp2<Any>(2), a42<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any {
    val composer = p1 as Composer
    (p2 as Number).toInt()
    val i = nf.C(changedFlags or 1)
    val `it` = defaultFlags
    eb.a(content, state, context, composer, i, `it`)
    return Unit
  }
}
