/*
 * Passes null to BaseScope and exposes the given ScopeTarget as scope.
 */
package unnamed

class RenderScope(override val scope: ScopeTarget) : BaseScope(null)
