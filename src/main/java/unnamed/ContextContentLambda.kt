package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda as LambdaBase

// Restart lambda that recomposes ContextContent with the captured factory,
// modifier and update callback.
internal class ContextContentLambda(
    private val content: (Context) -> Any?,
    private val modifier: Modifier,
    private val update: (Any?) -> Unit,
    changed: Int
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The arity 2 passed to LambdaBase matches this two-argument invoke.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // This recomposes with the values captured at construction and passes the given composer
        // through.
        ContextContent(content, modifier, update, composer, BitMaskUtil.updateChangedFlags(49))
    }
}
