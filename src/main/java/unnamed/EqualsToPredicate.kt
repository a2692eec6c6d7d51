package unnamed

class EqualsToPredicate(
    val expected: Any?,
) : (Any?) -> Boolean {
    override fun invoke(other: Any?): Boolean {
        // Null matches only a null expected; other values use equals.
        return other == expected
    }
}
