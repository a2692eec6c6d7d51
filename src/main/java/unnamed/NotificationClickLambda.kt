package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.app.beenoor.MainActivity
import com.app.beenoor.data.network.models.NotificationItem

/**
 * A tap on a notification in the inbox: marks it read and, when its data carries a url, hands the
 * link to MainActivity, which opens a beenoor:// route or an external link.
 */
class NotificationClickLambda(
    private val variant: Int,
    private val viewModel: NotificationViewModel,
    private val context: Context,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        item as NotificationItem
        viewModel.markRead(item)
        val url = (item.data?.get("url") as? String)?.takeIf { it.isNotBlank() } ?: return
        context.startActivity(
            Intent(context, MainActivity::class.java).setData(Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
        )
    }
}
