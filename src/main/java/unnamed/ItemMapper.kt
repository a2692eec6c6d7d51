package unnamed

class ItemMapper : Mapper<HttpUrl, String> {
    /**
     * Returns the URL string; options are ignored.
     */
    override fun map(data: HttpUrl, options: Options): String = data.url
}
