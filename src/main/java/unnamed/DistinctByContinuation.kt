package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Sends each element of [source] whose key from [transform] has not been seen yet.
 */
public suspend fun <E, K> SendChannel<E>.distinctBy(
    source: ReceiveChannel<E>,
    transform: suspend (E) -> K
) {
    val seen = HashSet<K>()
    for (element in source) {
        val key = transform(element)
        // Only the first element for each key is sent; later duplicates are dropped.
        if (!seen.contains(key)) {
            send(element)
            seen.add(key)
        }
    }
}
