/*
 * A Compose function object that holds header, footer and body content, a layout and four Long
 * values. On each call it forwards them to d7.a, along with a body wrapped by im0.b and a color
 * read through te0.d.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ContentBlock(
    val headerContent: Function2<Composer, Int, Unit>,
    val footerContent: Function2<Composer, Int, Unit>,
    val layout: ex4,
    val startTime: Long,
    val endTime: Long,
    val minWidth: Long,
    val maxWidth: Long,
    val bodyContent: Function2<Composer, Int, Unit>,
    val scope: ComposableLambda
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When composer.p returns false for the low bit of changed and the test that its low two
        // bits differ from 2, nothing is emitted and composer.C runs instead.
        if (composer.p(changed and 1, (changed and 3) != 2)) {
            val buttons = im0.b(1367541877, b7(bodyContent, scope), composer)
            val buttonColor = te0.d(lc1.a, composer)
            d7.a(
                buttons,
                null,
                headerContent,
                footerContent,
                layout,
                startTime,
                buttonColor,
                endTime,
                minWidth,
                maxWidth,
                composer,
                6
            )
        } else {
            composer.C()
        }
    }
}
