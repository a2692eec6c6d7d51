/*
 * Creates and disposes render node holders for a host view and picks the implementation by API
 * level. It also ties a component-callbacks registration on the application context to the view's
 * attach state. Creation and disposal share one lock.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import com.app.beenoor.R

class ViewLayerOwner(
    private val view: HostView
) : RenderNodeProvider {

    companion object {
        /**
         * Shared by every instance: once one RenderNodeCompat construction throws, all later calls
         * below API 29 go straight to the fallback.
         */
        var renderNodeCompatible: Boolean = true
    }

    private val lock = Any()

    override fun createRenderNode(): RenderNodeHolder = synchronized(lock) {
        // Below API 29 no drawing id is read, and -1 is used as the owner id.
        val ownerId = if (Build.VERSION.SDK_INT >= 29) {
            view.uniqueDrawingId
        } else {
            -1L
        }
        val renderNode = if (Build.VERSION.SDK_INT >= 29) {
            RenderNodeApi29(ownerId)
        } else if (renderNodeCompatible) {
            try {
                RenderNodeCompat(view, ownerId)
            } catch (t: Throwable) {
                renderNodeCompatible = false
                RenderNodeFallback(view.ensureLayer(), ownerId)
            }
        } else {
            RenderNodeFallback(view.ensureLayer(), ownerId)
        }
        RenderNodeHolder(renderNode)
    }

    /**
     * A second dispose of the same holder does nothing, because the disposed flag is checked
     * first.
     */
    override fun dispose(holder: RenderNodeHolder) = synchronized(lock) {
        if (!holder.disposed) {
            holder.disposed = true
            holder.release()
        }
    }

    private var registered = false
    private var layer: GraphicsLayerView? = null
    private val callbacks = ViewCallbacks(this)

    init {
        // The listener fires only on later attach changes, so a view that is already attached
        // registers here.
        if (view.isAttachedToWindow) {
            view.context?.registerComponentCallback()
        }
        view.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    view.context?.registerComponentCallback()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    view.context?.unregisterComponentCallback()
                }
            }
        )
    }

    /**
     * On first use this adds the layer at the end of the host's children and caches it in the
     * field; later calls reuse it.
     */
    fun HostView.ensureLayer(): ViewLayer {
        var layer = layer
        if (layer == null) {
            layer = GraphicsLayerView(context).apply {
                clipChildren = false
                clipToPadding = false
                setTag(R.id.hide_graphics_layer_in_inspector_tag, true)
            }
            addView(layer, -1)
            this@ViewLayerOwner.layer = layer
        }
        return layer
    }

    private fun Context.registerComponentCallback() {
        // The flag keeps repeated attach events from registering the same callbacks twice.
        if (!registered) {
            applicationContext.registerComponentCallbacks(callbacks)
            registered = true
        }
    }

    private fun Context.unregisterComponentCallback() {
        if (registered) {
            applicationContext.unregisterComponentCallbacks(callbacks)
            registered = false
        }
    }

}
