package unnamed

/**
 * Click actions that capture nothing, picked by [kind]. Kind 7 is the account screen's View All
 * link, which has no target of its own.
 */
class ClickActions(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
