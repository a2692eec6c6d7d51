package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image loaded from [model] (a URL or a request) by Coil, scaled by [contentScale]. */
@Composable
fun RemoteImage(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
    AsyncImage(model, contentDescription, modifier, contentScale = contentScale)
}

/** RemoteImage in the compiled form (b05.a) its callers use. */
object b05 {
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
        composer.call { RemoteImage(model, contentDescription, modifier, contentScale) }
}
