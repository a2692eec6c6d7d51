package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The grey block a list shows in place of an item while it loads. */
@Composable
fun ItemPlaceholder() {
    Box(Modifier.fillMaxWidth().height(56.dp).background(LocalColors.current.surfaceVariant, RoundedCornerShape(12.dp)))
}

/** ItemPlaceholder in the compiled form its callers use. */
@JvmName("itemPlaceholderCall")
fun ItemPlaceholder(composer: Composer, changed: Int) = composer.call { ItemPlaceholder() }
