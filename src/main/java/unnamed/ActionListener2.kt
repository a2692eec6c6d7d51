/*
 * A one-method callback interface whose onAction takes no arguments and returns nothing.
 */
package unnamed

interface ActionListener2 {
    fun onAction()
}
