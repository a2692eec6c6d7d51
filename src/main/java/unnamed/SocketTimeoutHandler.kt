/*
 * Adapts a Timer to a socket: timeouts become SocketTimeoutException, and a timed-out socket is
 * closed with close failures logged.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketTimeoutHandler(private val socket: Socket) : Timer() {

  /**
   * Chaining the cause keeps the underlying IOException visible in the stack trace.
   */
  override fun toTimeoutException(cause: IOException?): IOException {
    val t = SocketTimeoutException("timeout")
    if (cause != null) {
      t.initCause(cause)
    }
    return t
  }

  override fun closeTimedOutSocket() {
    val socket = this.socket
    try {
      socket.close()
    } catch (e: Exception) {
      SocketLog.log.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      if (SocketLog.isIgnorable(e)) {
        SocketLog.log.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }
}
