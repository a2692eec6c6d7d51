/*
 * Base for types that render themselves as an indented debug string.
 */
package unnamed

abstract class DebugPrinter {
   abstract fun toDebugString(indent: String = "  "): String
}
