/*
 * Wraps an Int code in an inline value class whose private constructor limits instances to the
 * nine named constants, codes 0 through 8, and whose toString turns a code back into the
 * constant's name.
 */
package unnamed

@JvmInline
value class ControlType private constructor(val value: Int) {
    companion object {
        val Button = ControlType(0)
        val Checkbox = ControlType(1)
        val Switch = ControlType(2)
        val RadioButton = ControlType(3)
        val Tab = ControlType(4)
        val Image = ControlType(5)
        val DropdownList = ControlType(6)
        val Picker = ControlType(7)
        val Carousel = ControlType(8)
    }
    /**
     * Equality on a value class compares the wrapped Int, so each branch matches the constant with
     * the same code; any other code falls through to Unknown.
     */
    override fun toString(): String {
        return when (this) {
            Button -> "Button"
            Checkbox -> "Checkbox"
            Switch -> "Switch"
            RadioButton -> "RadioButton"
            Tab -> "Tab"
            Image -> "Image"
            DropdownList -> "DropdownList"
            Picker -> "Picker"
            Carousel -> "Carousel"
            else -> "Unknown"
        }
    }
}
