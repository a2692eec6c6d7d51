package unnamed

/**
 * A page of results from a paginated endpoint.
 */
data class Page<T>(
    val success: Boolean,
    val items: List<T>,
    val currentPage: Int,
    val lastPage: Int,
    val total: Int,
    val from: Int?,
    val to: Int?,
)
