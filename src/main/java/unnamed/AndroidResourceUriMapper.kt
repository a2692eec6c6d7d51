/*
 * Turns an android.resource URI that names a resource by type and entry into the numeric-id form.
 * Other schemes or path shapes map to null, and a name that cannot be resolved throws.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri

class AndroidResourceUriMapper : UriMapper<Uri> {
    override fun map(model: Uri, options: ContextHolder): Uri? {
        if (model.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val authority = model.authority
            if (!authority.isNullOrBlank() && model.pathSegments.size == 2) {
                val authority = model.authority ?: ""
                // Segments [drawable, icon] look up the entry icon of type drawable in that
                // package, and getIdentifier returns 0 when there is no such entry.
                val id = options.context.packageManager
                    .getResourcesForApplication(authority)
                    .getIdentifier(model.pathSegments[1], model.pathSegments[0], authority)
                if (id != 0) {
                    return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + authority + "/" + id)
                }
                error("Invalid android.resource URI: $model")
            }
        }
        return null
    }
}
