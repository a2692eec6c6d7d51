package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

// Coil names that the app's files call in another form, joined to coil-compose 2.7.

/** A remote image (an avatar's URL) loaded by Coil's AsyncImage. */
@Composable
fun AvatarImage(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
    AsyncImage(model, contentDescription, modifier, contentScale = contentScale)
