/*
 * A coroutine context element that gives Compose stack traces for errors raised in coroutines. It
 * reads and builds those traces through the composer it wraps, and its Key companion is both the
 * lookup key and the printed name.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class CompositionErrorContext(
    private val composer: ComposerImpl,
) : CoroutineContext.Element, ComposeStackTraceFrameSource, TraceSource {

    override val key: CoroutineContext.Key<*>
        get() = Key

    override fun isTraceEnabled(): Boolean {
        return composer.collectComposeStackTraces
    }

    /**
     * The key argument is ignored, so every call builds the trace from the composer's current
     * state.
     */
    override fun getTrace(key: Int?): List<ComposeStackTraceFrame> {
        return composer.buildStackTrace()
    }

    override fun handleError(key: Any?, cause: Throwable): Boolean {
        return cause.attachComposeStackTrace(ContextTraceLambda(1, this, key))
    }

    companion object Key : CoroutineContext.Key<CompositionErrorContext> {
        override fun toString(): String {
            return "CompositionErrorContext"
        }
    }
}
