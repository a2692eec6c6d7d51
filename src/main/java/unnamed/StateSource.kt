/*
 * Maps a subscription count to a flow; the companion adds two prebuilt sources and a
 * WhileSubscribed factory for b75 with defaults 0 and Long.MAX_VALUE.
 */
package unnamed

interface StateSource {
    fun stateFlow(subscriptionCount: e75<Int>): uu1<xx4>

    companion object {
        val eagerStart = ym3(15)
        val lazyStart = a75()

        fun WhileSubscribed(stopTimeoutMillis: Long = 0L, replayExpirationMillis: Long = Long.MAX_VALUE): StateSource {
            return b75(stopTimeoutMillis, replayExpirationMillis)
        }
    }
}
