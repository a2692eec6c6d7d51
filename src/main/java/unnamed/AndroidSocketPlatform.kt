/*
 * Adapts Android's SSL socket API to the SocketPlatform contract: support requires Android 10 (API
 * Q) or newer, ALPN protocol names are written into the socket's SSL parameters before the
 * handshake, and the agreed protocol is read back afterwards.
 */
package unnamed

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.Platform

class AndroidSocketPlatform : SocketPlatform {
    override val isSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    override fun isSocketSupported(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    override fun selectedProtocol(socket: SSLSocket): String? {
        try {
            val negotiatedProtocol = socket.applicationProtocol
            // A null or empty negotiated protocol both mean none was agreed, so both become null.
            return if (negotiatedProtocol == null || negotiatedProtocol == "") null else negotiatedProtocol
        } catch (e: UnsupportedOperationException) {
            // unsupported
        }
        return null
    }

    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String,
        protocols: List<Protocol>
    ) {
        try {
            ApiCompat.prepareSocket(socket)
            val sslParameters = socket.sslParameters

            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()

            socket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // Rewraps the rejected argument as an IOException so callers see a socket-level
            // failure.
            throw IOException("Android internal error", e)
        }
    }

    companion object
}
