/*
 * Packages a color value and composable content as a composable function object that passes both
 * to Decoration.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class DecorationLambda(private val colorValue: Long, private val content: @Composable () -> Unit): (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        Decoration(colorValue, content)
    }
}
