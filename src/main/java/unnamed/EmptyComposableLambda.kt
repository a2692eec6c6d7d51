/*
 * Composable body that draws nothing. It passes its changed flags to p, and when p returns false
 * it calls C. Example: changed 2 makes the second argument false. The shared instance is built
 * with arity 2.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class EmptyComposableLambda(i: Int) : Lambda<Unit>(i), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if (composer.p(changed and 0b1, (changed and 0b0011) != 0b0010)) {
            val traceMarker = jp0.a_4
        } else {
            composer.C()
        }
    }

    companion object {
        @JvmField
        val instance = EmptyComposableLambda(2)
    }
}
