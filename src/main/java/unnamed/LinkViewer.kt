/*
 * Hosts a web page inside Compose: a top bar whose back action calls onClose, a thin progress bar
 * while the loading flag is true, and a WebView filling the rest. The flag starts true and is
 * handed to PaymentWebViewClient. Nothing in this function sets it back to false.
 */
package unnamed

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** Opens [url] (a payment page) in a WebView under a bar that closes it; a bar runs while a page loads. */
@Composable
fun LinkViewer(url: String, onClose: () -> Unit) {
    val loading = remember { mutableStateOf(true) }
    Column(Modifier.fillMaxSize().background(LocalColors.current.background)) {
        BackTopBar(onBack = onClose, title = "Payment")
        // Reading loading.value here means the bar appears or goes away as soon as the flag
        // changes.
        if (loading.value) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = PaymentWebViewClient(loading)
                    // The factory runs only when the view is first created, and there is no update
                    // block, so a different url passed later does not reload the page.
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
