/*
 * Context menu entry with a label, an icon id that defaults to 0 and a click callback, built from
 * a key handed to of5.
 */
package unnamed

class TextContextMenuItem(key: Any, val label: String, val leadingIcon: Int = 0, val onClick: m32<gg5, Unit>) : of5(key) {

    /**
     * onClick is left out, so the text shows only the key, the quoted label and leadingIcon.
     */
    override fun toString(): String {
        return "TextContextMenuItem(key=" + key + ", label=\"" + this.label + "\", leadingIcon=" + this.leadingIcon + ')'
    }
}
