/*
 * Mutable selection bookkeeping: start and end holders, their handle sets, and whether handles
 * show.
 */
package unnamed

class SelectionState {
    var start: RenderNodeHolder? = null
    var end: RenderNodeHolder? = null

    var startHandles: NodeSet<RenderNodeHolder>? = null
    var endHandles: NodeSet<RenderNodeHolder>? = null

    var handlesVisible = false
}
