package unnamed

/**
 * Holds the value parsed from the string `000000ffff`.
 */
object ColorConstants {
    /**
     * Parsed once, when the object is first accessed.
     */
    val Color000000ffff = HexValue.parse("000000ffff")
}
