package com.app.beenoor.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.app.beenoor.MainActivity
import com.app.beenoor.R
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.Hilt_BeeNoorMessagingService
import unnamed.runCancellable

/** Receives push messages and shows them as system notifications in our channel. */
@AndroidEntryPoint
class BeeNoorMessagingService : Hilt_BeeNoorMessagingService() {

    @Inject lateinit var pushTokenRegistrar: PushTokenRegistrar

    /**
     * SupervisorJob keeps one failed registration from cancelling later ones launched on this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Fired when a message arrives. For a notification-carrying message the OS
     * displays it automatically while the app is backgrounded/terminated.
     * To show it in-process we build a heads-up via [NotificationManager].
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // A message with no title in either the notification or the data payload is dropped, while
        // a missing body becomes an empty string.
        val title = message.notification?.title ?: message.data["title"] ?: return
        val body = message.notification?.body ?: message.data["body"].orEmpty()
        val type = message.data["type"]
        val url = message.data["url"]
        showNotification(title, body, type, url)
    }

    /** FCM (re)issued a token — push it to our backend so sends reach this device. */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Registration runs off the main thread, and any failure is swallowed so a token rotation
        // never crashes the service.
        scope.launch { runCancellable { pushTokenRegistrar.register(token) } }
    }

    private fun showNotification(title: String, body: String, type: String?, url: String?) {
        ensureChannel(this)

        // Truncated millisecond time. It also serves as the PendingIntent request code, so each
        // notification keeps its own extras under FLAG_UPDATE_CURRENT. Two messages in the same
        // millisecond share an id, and the second replaces the first.
        val notificationId = System.currentTimeMillis().toInt()
        val openIntent = Intent(this, MainActivity::class.java).apply {
            // If MainActivity is already on top, this reuses it instead of stacking a new copy,
            // and the extras arrive as a new intent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra(EXTRA_NOTIFICATION_TYPE, type)
            if (!url.isNullOrBlank()) putExtra(EXTRA_NOTIFICATION_URL, url)
        }
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            openIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(largeIcon())
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .build()

        // Without the POST_NOTIFICATIONS permission (API 33+) notify() throws
        // SecurityException — swallow so a dropped notification never crashes the app.
        runCatching {
            NotificationManagerCompat.from(this).notify(notificationId, notification)
        }
    }

    /**
     * If decoding fails, this returns null and the notification is shown without a large icon.
     */
    private fun largeIcon() =
        runCatching { BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_round) }
            .getOrNull()

    companion object {
        const val CHANNEL_ID = "beenoor_default"

        /** Intent extras attached to the launch intent when opening from a push. */
        const val EXTRA_NOTIFICATION_TYPE = "notification_type"
        const val EXTRA_NOTIFICATION_URL = "notification_url"

        /** Creates the default notification channel if it does not exist yet. */
        fun ensureChannel(context: Context) {
            // Notification channels exist only from API 26. Below that, the builder's channel id
            // has no effect.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val manager = context.getSystemService(NotificationManager::class.java)
                ?: return
            // This returns as soon as the channel exists, so changing the name, importance or
            // vibration here only affects devices that have never created it.
            if (manager.getNotificationChannel(CHANNEL_ID) != null) return

            val channel = NotificationChannel(
                CHANNEL_ID,
                "BeeNoor",
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                description = "Crop reports, reminders and commission updates"
                enableVibration(true)
            }
            manager.createNotificationChannel(channel)
        }
    }
}
