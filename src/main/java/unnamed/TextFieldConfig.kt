/*
 * Bundles a text field's state, styling, options and change callback; transformText runs a batch
 * of edit commands through the state's processor and passes the resulting value to onValueChange.
 */
package unnamed

import java.util.ArrayList

class TextFieldConfig(
    val state: OrientationContext,
    val textFieldState: TextFieldSelectionState,
    val value: TextValue = TextValue(),
    val enabled: Boolean = true,
    val readOnly: Boolean = false,
    val textStyle: FloatHolder,
    val interactionSource: TextTransform = TextTransform.Defaults.none,
    val colors: ColorProvider? = null,
    val layoutCache: LayoutCache,
    val inputOptions: InputOptions = DefaultInputOptions,
    val onValueChange: Function1<TextValue, Unit> = ValueChangeLambda(2),
    val mode: Int
) {
    /**
     * Applies the given edit commands after finishing the current composition and reports the
     * resulting value through [onValueChange].
     */
    fun transformText(ss: List<EditCommand>) {
        val processor = state.processor
        // Copies the list so the extra command can be inserted without changing the caller's list.
        val commands = ArrayList<EditCommand>(ss)
        // Inserted at index 0, ahead of every command in ss; when ss is empty it is the only
        // command applied.
        commands.add(0, FinishComposingCommand())
        val value = processor.apply(commands)
        onValueChange(value)
    }
}
