/*
 * Attaches composed content to a container in a fixed order. A one-time global setup runs first,
 * guarded by the a62.a flag. Then the d9 child is reused or created, and the w96 kept in that
 * view's tag is reused or created. Content and the frame-end scheduler are set last.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.ComposableLambda
import com.app.beenoor.R

object ComposeViewHelper {

  @JvmField
  val WRAP_CONTENT_LAYOUT_PARAMS =
    ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
    )

  @JvmStatic
  fun composeInto(
    container: m0,
    parent: bp0,
    content: ComposableLambda)
    : w96 {
    // One-time setup of the global snapshot write observer.
    if (a62.a.compareAndSet(false, true)) {
      val channel = z70.`Channel$default`(1, null, null, 6, null)
      m10.`launch$default`(
        wv0.a(tf.`access$getMain$delegate$cp`().value as mv0),
        null,
        null,
        y52(channel, null),
        3,
        null,
      )
      val observer = z52(channel)
      // The observer is added to i35.i under the i35.c lock, and a global snapshot advance
      // follows.
      synchronized(i35.c) {
        i35.i = hd0.G(i35.i, observer)
      }
      i35.`access$advanceGlobalSnapshot`()
    }
    val existingComposeView: d9?
    if (container.childCount > 0) {
      // An existing first child is reused only if it is a d9; otherwise a new d9 is added to the
      // container.
      existingComposeView = container.getChildAt(0) as? d9
      existingComposeView?.setComposeViewContext(parent)
    } else {
      container.removeAllViews()
      existingComposeView = null
    }
    val androidComposeView =
      existingComposeView
        ?: d9(container.context, parent).also {
          container.addView(
            it.view,
            WRAP_CONTENT_LAYOUT_PARAMS,
          )
        }
    androidComposeView.setComposeViewContext(parent)
    if (container.`getComposeViewContext$ui`() != null) {
      parent.c()
      androidComposeView.`setComposeViewContextIncrementedDuringInit$ui`(true)
    }
    // Keeping the w96 under wrapped_composition_tag makes repeated calls on the same view reuse
    // one composition.
    val result =
      (androidComposeView.getTag(R.id.wrapped_composition_tag) as? w96)
        ?: w96(
          androidComposeView,
          zp0(
            parent.b,
            xv5(androidComposeView.root),
          ),
        )
          .also { androidComposeView.setTag(R.id.wrapped_composition_tag, it) }

    // Set the content on the reused or new composition.
    result.h(content)

    androidComposeView.`setFrameEndScheduler$ui`(x96(parent.b))
    return result
  }
}
