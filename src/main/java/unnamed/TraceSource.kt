/*
 * Contract for components that report whether tracing is on and produce trace frames for an
 * optional source.
 */
package unnamed

interface TraceSource {
    fun isTraceEnabled(): Boolean

    fun getTrace(source: Int?): List<ComposeStackTraceFrame>
}
