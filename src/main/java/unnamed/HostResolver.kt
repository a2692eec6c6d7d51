/*
 * Resolves a hostname to its IP addresses or throws UnknownHostException; DEFAULT shares one
 * DefaultHostResolver.
 */
package unnamed

import java.net.InetAddress
import java.net.UnknownHostException

interface HostResolver {

    @Throws(UnknownHostException::class)
    fun lookup(hostname: String): List<InetAddress>

    companion object {
        @JvmField
        val DEFAULT = DefaultHostResolver()
    }
}
