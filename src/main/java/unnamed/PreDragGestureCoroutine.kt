/*
 * Reports one press to a DragObserver: onStart right after the first down, onStop once an event
 * arrives without that pointer pressed.
 */
package unnamed

/**
 * 等待指针按下，并在该指针抬起后通知观察者
 */
internal suspend fun PointerEventScope.detectPreDragGesture(
    observer: DragObserver
) {
    val downEvent = awaitFirstDown(false)
    val downTime = downEvent.uptimeMillis

    observer.onStart()
    do {
        val event = awaitPointerEvent()
        val isDownChanged = event.changes.any { c ->
            c.id == downEvent.id && c.pressed
        }
    } while (isDownChanged)
    observer.onStop()
}
