/*
 * Injectable singleton that forwards history requests to PromoApi, with limit defaulting to 20.
 */
package unnamed

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HistoryLoader @Inject constructor(
    val repository: PromoApi,
) {
    suspend fun getHistory(limit: Int = 20) =
        repository.getHistory(limit)
}
