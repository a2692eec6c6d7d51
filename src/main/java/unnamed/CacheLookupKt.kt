package unnamed

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Returns the value stored under [key] in [config], or null when there is none. */
fun <T> resolveOrDefault(
    config: SemanticsConfiguration,
    key: SemanticsPropertyKey<T>,
): T = config
    .getOrElseNullable(key) { null } as T
