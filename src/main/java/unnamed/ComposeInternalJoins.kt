package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

// Renamed names that the Compose library-internal files use, joined to the real API
// (Compose 1.7.6, material3 1.3.1). The app UI's joins are in the other Compose*Joins files.

// --- compose-ui

/** ContextContent: AndroidView in its compiled (composer, changed) form. */
internal fun ContextContent(
    factory: (Context) -> Any?, modifier: Modifier, update: (Any?) -> Unit, composer: Composer, changed: Int,
) = composer.call { AndroidView({ factory(it) as View }, modifier, { update(it) }) }
