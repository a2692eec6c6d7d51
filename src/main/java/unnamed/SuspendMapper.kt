/*
 * Adapts two lambdas into a StateConverter: save passes the scope to transform, while restore
 * calls fallback.
 */
package unnamed

class SuspendMapper(
    val transform: (SaveScope, Any?) -> Any?,
    val fallback: (Any?) -> Any?,
) : StateConverter<Any?, Any?> {

    override fun save(scope: SaveScope, original: Any?) = transform(scope, original)

    override fun restore(saveable: Any?) = fallback(saveable)
}
