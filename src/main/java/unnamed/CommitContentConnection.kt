/*
 * Routes commitContent to the InputConnection inherited from ClosableInputConnection, and reports
 * false once that connection is gone.
 */
package unnamed

import android.os.Bundle
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo

open class CommitContentConnection(
    connection: InputConnection,
    callback: CommitContentListener,
) : ClosableInputConnection(connection, callback) {
    final override fun commitContent(inputContentInfo: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
        // Copying the inherited property into a local lets the null check and the call use the
        // same reference.
        val connection = connection
        return if (connection != null) {
            connection.commitContent(inputContentInfo, flags, opts)
        } else {
            false
        }
    }
}
