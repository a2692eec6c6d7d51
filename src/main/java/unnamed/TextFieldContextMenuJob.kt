/*
 * Private suspend extension on oi5 that makes a single call, a(C).
 */
package unnamed

private suspend fun oi5.runContextMenuJob() {
    a(C)
}
