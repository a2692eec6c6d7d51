/*
 * Keeps an input kind as an Int inside an inline value class; equality and toString see only that
 * Int.
 */
package unnamed

@JvmInline
value class InputType private constructor(private val value: Int) {
    companion object {

        val UserInput: InputType = InputType(1)


        val SideEffect: InputType = InputType(2)

        @ha1
        val Drag: InputType = InputType(1)

        @ha1
        val Fling: InputType = InputType(2)

        @ha1
        val Relocate: InputType = InputType(3)

        @ha1
        val Wheel: InputType = InputType(1)
    }

    override fun toString(): String {
        // Drag and Wheel share 1 with UserInput and Fling shares 2 with SideEffect, so they print
        // as those names.
        return when (this) {
            UserInput -> "UserInput"
            SideEffect -> "SideEffect"
            Relocate -> "Relocate"
            else -> "Invalid"
        }
    }
}
