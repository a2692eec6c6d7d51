/*
 * Hosts composable content kept in the state F. setContent stores the content and calls d() when
 * the view is attached or has a composeViewContext, and a invokes whatever F holds.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ap0 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : m0(context, attrs, defStyle) {

    @JvmField
    val F: MutableState<Any?><Function2<Composer, Int, Unit>?> = r35.mutableStateOf(null)

    /**
     * The flag is set first, so it is already true when d() may run below.
     */
    fun setContent(content: Function2<Composer, Int, Unit>) {
        shouldCreateCompositionOnAttachedToWindow = true
        F.value = content
        if (isAttachedToWindow || composeViewContext != null) {
            d()
        }
    }

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    override fun a(composer: Composer, changed: Int) {
        val restartComposer = composer.h(420213850)
        val dirty = (if (restartComposer.w(this)) 4 else 2) or changed
        // Example: changed 0 with w(this) false gives 2, so p gets false and only C runs; w true
        // gives 4, and the content runs.
        if (restartComposer.p(dirty and 0x1, (dirty and 0x3) != 0x2)) {
            val traceMarker = jp0.a_4
            val value = F.value
            // An empty F invokes nothing, but K still runs with its own key, so U(false) closes
            // either branch.
            if (value == null) {
                restartComposer.K(-1238823553)
            } else {
                restartComposer.K(98585282)
                value.invoke(restartComposer, 0)
            }
            restartComposer.U(false)
        } else {
            restartComposer.C()
        }
        val current = restartComposer.W()
        if (current != null) {
            // A non-null result from W gets its d set to a lambda that calls a again on this view.
            current.d = { nextComposer: Composer, _: Int ->
                val flags = nf.C(1)
                this@ap0.a(nextComposer, flags)
            }
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return ap0::class.java.name
    }

    companion object
}
