/*
 * Authorises the channel off the main thread, then sends a pusher:subscribe message over the
 * WebSocket.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.WebSocket
import org.json.JSONObject

internal suspend fun CommunitySocketSubscribeCoroutine (
	webSocket: WebSocket,
	communitySocket: CommunitySocket,
	socketId: String,
	channel: String
) {
	// A null authorisation returns early, so nothing is sent.
	val auth = withContext (Dispatchers.IO) {
		CommunitySocketAuthCoroutine (communitySocket, socketId, channel)
	} ?: return
	val message = JSONObject () .apply {
		put ("event", "pusher:subscribe")
		put ("data", JSONObject () .apply {
			put ("channel", channel)
			put ("auth", auth.auth)
			// channel_data is added only when present.
			auth.channelData ?.let { put ("channel_data", it) }
		})
	} .toString ()
	webSocket.send (message)
}
