/*
 * Subclasses z16 and adds no members of its own.
 */
package unnamed

class FallbackContent : z16()
