package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/** Drives the loading flag: it is set when a page load starts and cleared
 * when the page finishes. */
class PaymentWebViewClient(@JvmField val loadingState: MutableState<Boolean>) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loadingState.value = true
    }
    override fun onPageFinished(view: WebView?, url: String?) {
        loadingState.value = false
    }

    /** http and https URLs load inside the WebView; a URL with any other
     * scheme is not loaded there. */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val scheme = request?.url?.scheme?.lowercase()
        return scheme != null && scheme != "https" && scheme != "http"
    }
}
