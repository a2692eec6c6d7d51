package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** What a registered route shows while its screen is not in the build: the route and its argument. */
@Composable
fun RoutePlaceholder(route: Route, argument: String? = null) {
    val colors = LocalColors.current
    Box(Modifier.fillMaxSize().background(colors.background), contentAlignment = Alignment.Center) {
        Text(
            listOfNotNull(route.route, argument).joinToString(" "),
            color = colors.textPrimary,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
