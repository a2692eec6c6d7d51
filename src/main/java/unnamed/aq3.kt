@file:JvmName("aq3")

import androidx.compose.ui.Modifier

package unnamed

fun a(
    node: Modifier.c,
    minInterval: Long,
    timeout: Long,
    onRectChanged: (Any?) -> Unit
): xl5.a {
    val layoutNode = v71.d(node)
    val id = layoutNode.w
    val rectManager = xq2.a(layoutNode).getRectManager()
    val manager = rectManager.c
    // A zero timeout falls back to minInterval: (16, 0) gives 16, while (16, 64) keeps 64.
    val timeoutDuration = if (timeout == 0L) minInterval else timeout
    val entries = manager.a
    val entry = manager.a(
        id, minInterval, timeoutDuration, node, onRectChanged
    )
    // Entries for one id form a chain through f in registration order, and the first registration
    // becomes the head.
    var old = entries.b(id)
    if (old == null) {
        entries.i(id, entry)
        old = entry
    }
    // Add the new entry at the end
    // This maintains a linked list, where the entries are ordered by time registered.
    var last = old as xl5.a
    while (last.f != null) {
        last = last.f!!
    }
    // When entry was just stored as the head, the walk ends on it, and this check stops it from
    // linking to itself.
    if (last !== entry) last.f = entry

    if (v71.d(node.v).B) rectManager.b.b(id, true)
    rectManager.e = true
    rectManager.h()
    return entry
}

/**
 * Reports layout rect changes of the modified node to [onRectChanged].
 * [minInterval] defaults to 0 and [timeout] to 64; a [timeout] of 0 falls back to [minInterval].
 */
fun Modifier.onLayoutRectChanged(
    minInterval: Long = 0L,
    timeout: Long = 64L,
    onRectChanged: (Any?) -> Unit
): Modifier = l(zp3(minInterval, timeout, onRectChanged))
