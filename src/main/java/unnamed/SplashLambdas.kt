package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The splash's effect and restart lambdas in their compiled forms (SplashScreen.kt).

/** Shows the splash logo once the splash is composed, which starts its scale and fade. */
class SplashRevealEffect(private val visible: MutableState<Boolean>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setSplashVisible(visible, true)
}

class BrandSplashRestart(private val modifier: Modifier2, private val changed: Int, private val defaults: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = BrandSplash(ChangedFlags.update(changed or 1), composer, modifier)
}

class SplashDotsRestart(private val color: Float, private val changed: Int, private val defaults: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = SplashDots(color, composer, ChangedFlags.update(changed or 1))
}
