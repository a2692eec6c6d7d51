/*
 * Gives OptionBase a concrete subclass with one shared DEFAULT instance.
 */
package unnamed

class PresetOption : OptionBase() {
    companion object {
        @JvmField
        val DEFAULT = PresetOption()
    }
}
