/*
 * Active state that always reports active and returns itself as self.
 */
package unnamed

internal class AlwaysActiveSelf : SynchronizedObject(), ActiveState {
    override fun isActive() = true
    override val self get() = this
}
