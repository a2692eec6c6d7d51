/*
 * Declares a marker interface that extends BaseNode and adds no members.
 */
package unnamed

interface ElementMarker : BaseNode
