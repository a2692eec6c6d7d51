/*
 * Defers pushing content into the parent composition until the host view reports it is ready and
 * its owner's lifecycle is observed. The first setContent only registers this wrapper as a
 * lifecycle observer. ON_CREATE then calls setContent again, which actually applies the content.
 * Disposal removes the observer, clears the view tag and disposes the parent composition.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.app.beenoor.R

/**
 * Wraps [parentComposition] for [view]. The content is applied once the lifecycle
 * of the view's owner has reached at least [Lifecycle.State.CREATED].
 */
class WrappedComposition(
    val view: ComposeHostView,
    val parentComposition: CompositionImpl
) : CompositionApi, LifecycleEventObserver {

    var disposed = false
    var lifecycle: Lifecycle? = null
    /**
     * Keeps the latest content so the ON_CREATE callback can replay it.
     */
    var content: (ComposerScope, Int) -> Unit = ComposableConstants.EmptyContent

    override fun setContent(content: (ComposerScope, Int) -> Unit) {
        view.setOnReadyForComposition {
            if (!disposed) {
                val lco = it.lifecycleOwner
                val containerView = it.view

                val l = lco.lifecycle
                this.content = content
                if (lifecycle == null) {
                    // The observer has to be registered on the view's looper thread.
                    if (Looper.myLooper() != containerView.handler.looper) {
                        containerView.post(AttachRunnable(12, this, l))
                    } else {
                        this.lifecycle = l
                        l.addObserver(this)
                    }
                } else if (l.currentState >= Lifecycle.State.CREATED) {
                    // Reached only once an observer is registered; below CREATED nothing is
                    // applied and the content waits for ON_CREATE.
                    parentComposition.setContent(
                        ComposableContent(
                            true,
                            -1723985096,
                            ContentHost(
                                this,
                                it,
                                content
                            )
                        )
                    )
                }
            }
        }
    }

    override fun dispose() {
        if (!disposed) {
            disposed = true
            this@WrappedComposition.view.view.setTag(R.id.wrapped_composition_tag, null)
            lifecycle?.removeObserver(this)
            lifecycle = null
        }
        // The parent composition is disposed on every call, even when this wrapper was already
        // disposed.
        parentComposition.dispose()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when {
            event == Lifecycle.Event.ON_DESTROY -> {
                dispose()
            }

            event == Lifecycle.Event.ON_CREATE -> {
                // A disposed wrapper ignores late ON_CREATE events.
                if (disposed) return
                setContent(content)
            }
        }
    }
}
