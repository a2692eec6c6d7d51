/*
 * Returns a default value chosen by the integer selector each time it is invoked; any selector
 * outside 0 to 12, negative ones included, falls through to a new OptionalSettings.
 */
package unnamed

class DefaultValueFactory(
    val selector: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> null
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> true
            5 -> null
            6 -> mutableStateOf("")
            7 -> false
            8 -> mutableStateOf(false)
            9 -> Unit
            10 -> IndexState(0)
            11 -> SharedDefaults.instance
            12 -> Dp(0f)
            else -> OptionalSettings()
        }
    }
}
