/*
 * A Coil mapper that turns an OkHttp HttpUrl into its string form, so the request data becomes a
 * plain string.
 */
package unnamed

import coil.map.Mapper
import coil.request.Options
import okhttp3.HttpUrl

class ItemMapper : Mapper<HttpUrl, String> {
    override fun map(data: HttpUrl, options: Options): String = data.toString()
}
