package unnamed

internal class KeyMatchVisitor(private val shape: Shape) : SemanticsVisitor {
    var found = false
    override fun <T> visit(key: SemanticsKey<T>, value: T) {
        // Matches by identity, not equality, and found stays true once set.
        if (value === shape) found = true
    }
}
