/*
 * Holds a snapshot of one paged list; the defaults describe an empty page 1 of 1 that is not
 * loading.
 */
package unnamed

data class PageState<T>(
    val items: List<T> = emptyList(),
    val currentPage: Int = 1,
    val lastPage: Int = 1,
    val total: Int = 0,
    val from: Int? = null,
    val to: Int? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
