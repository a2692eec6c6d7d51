package unnamed

import kotlin.jvm.internal.Ref

/**
 * Follows the pressed pointers until all of them are up, a change is consumed or leaves the
 * bounds. [upRef] receives the latest change of the tracked pointer, or null when it is gone.
 */
private class LongPressOrCancellationContinuation(
    private val consumeFlag: Ref.BooleanRef,
    private val downRef: Ref.ObjectRef<PointerInputChange>,
    private val upRef: Ref.ObjectRef<PointerInputChange?>
) : suspend (AwaitPointerEventScope) -> Unit {

    /**
     * The Final pass below is awaited on every round, even after the Main pass has already ended
     * the wait.
     */
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        var finished = false
        while (!finished) {
            val mainEvent = scope.awaitPointerEvent(PointerEventPass.Main)
            if (mainEvent.changes.all { it.isReleased() }) {
                // all pointers are up
                finished = true
            }

            if (mainEvent.changes.any { it.isConsumed || it.isOutOfBounds(scope.size, scope.extendedTouchPadding) }) {
                // some other gesture consumed the change or the pointer left the bounds
                finished = true
            }

            // classification 2 ends the wait and marks the press as long
            if (mainEvent.classification == 2) {
                // This is the only line that writes the flag, and it only ever sets it to true.
                consumeFlag.element = true
                finished = true
            }

            // Reading the Final pass lets a change consumed by later handlers also end the wait.
            val finalEvent = scope.awaitPointerEvent(PointerEventPass.Final)
            if (finalEvent.changes.any { it.isConsumed }) {
                finished = true
            }

            if (isPointerUp(mainEvent, downRef.value.id)) {
                // follow another pressed pointer, or stop when none is left
                val newPressed = mainEvent.changes.firstOrNull { it.pressed }
                if (newPressed != null) {
                    downRef.element = newPressed
                    // Both refs move to the new pointer, so upRef is never left holding the lifted
                    // one.
                    upRef.element = newPressed
                } else {
                    finished = true
                }
            } else {
                // This is null when the tracked pointer is absent from the event.
                upRef.element = mainEvent.changes.firstOrNull { it.id == downRef.element.id }
            }
        }
    }

    private val Ref.ObjectRef<PointerInputChange>.value: PointerInputChange
        get() = element
}
