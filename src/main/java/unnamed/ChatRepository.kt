package unnamed

import com.app.beenoor.data.network.models.ChatThreadResponse
import com.app.beenoor.data.network.models.SendChatResponse
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Chat calls against the API. */
@Singleton
class ChatRepository @Inject constructor(val api: ChatApi) {
	/**
	 * A null chatId is passed through to the API unchanged.
	 */
	suspend fun getChat(chatId: String? = null): ChatThreadResponse = api.getChat(chatId)

	/**
	 * Multipart send: [message] goes as a text part and [imageBytes] as the "attachment" part named
	 * image.jpg. An unparseable [mimeType] leaves the attachment without a media type.
	 */
	suspend fun sendChatWithImage(
		message: String,
		imageBytes: ByteArray,
		mimeType: String = "image/jpeg",
	): SendChatResponse {
		// toMediaTypeOrNull returns null for an unparseable type instead of throwing.
		val body = imageBytes.toRequestBody(mimeType.toMediaTypeOrNull())
		val part = MultipartBody.Part.createFormData("attachment", "image.jpg", body)
		return api.sendChatWithAttachment(
			body = message.toRequestBody("text/plain".toMediaType()),
			attachment = part,
		)
	}

	/** Marks every notification read. */
	suspend fun markAllAsRead() = api.markAllNotificationsRead()
}
