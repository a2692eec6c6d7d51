package unnamed

import android.content.Context
import android.net.Uri
import com.app.beenoor.data.network.models.ProfileResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The profile API, and the upload of a picked image as the avatar. */
class AvatarUploader(
    val api: ProfileApi,
    private val context: Context,
) {
    /** Sends the image at [uri] as the "avatar" part. */
    suspend fun uploadAvatar(uri: Uri): ProfileResponse {
        val resolver = context.contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw java.io.FileNotFoundException(uri.toString())
        val body = bytes.toRequestBody((resolver.getType(uri) ?: "image/jpeg").toMediaTypeOrNull())
        return api.uploadAvatar(MultipartBody.Part.createFormData("avatar", "avatar.jpg", body))
    }
}
