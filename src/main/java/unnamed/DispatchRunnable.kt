/*
 * Runs one of several unrelated actions chosen by kind, casting the stored target to the type that
 * branch expects, so a target of the wrong type for its kind fails with ClassCastException. Kind 1
 * runs a pending task's runnable once, kind 0 reports content capture changes inside trace
 * sections, kind 4 applies queued text input commands to the input method manager, kind 5 does
 * nothing and unlisted kinds dispose the target.
 */
package unnamed

import android.content.Context
import android.os.Trace
import android.view.View

import androidx.profileinstaller.ProfileInstallerInitializer

class DispatchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val pendingTask = target as DelayedTaskQueue.PendingTask
                val runnable = pendingTask.runnable
                if (runnable != null) {
                    runnable.run()
                    // Cleared only after run returns, so a runnable that throws stays set, while
                    // one that finishes cannot run again through this task.
                    pendingTask.runnable = null
                }
            }
            0 -> {
                target as AndroidContentCaptureManager
                val view = target.v
                // A false result ends the run before any trace section opens.
                if (!target.e()) return
                Trace.beginSection("ContentCapture:changeChecker")
                try {
                    view.measureAndLayout()
                    // Report a disappear event for every previous node that is no longer present
                    val previousIds = target.F
                    val elements = previousIds.elements
                    val ctrl = previousIds.metadata
                    // Each Long in ctrl packs eight one-byte entries and last is the final word
                    // scanned; with fewer than two words the scan is skipped.
                    val last = ctrl.size - 2
                    if (last >= 0) {
                        var i = 0
                        while (true) {
                            var metadata = ctrl[i]
                            // Words failing this mask test are skipped without examining their
                            // bytes.
                            if (metadata.inv().shl(7).and(metadata)
                                    .and(-9187201950435737472L) != -9187201950435737472L
                            ) {
                                // Before the final word (i = 2, last = 5), (-3).inv() = 2 shifts
                                // to 0, giving 8; at i = last, (0).inv() = -1 shifts to 1, giving
                                // 7.
                                val count = 8 - (i - last).inv().ushr(31)
                                for (slot in 0 until count) {
                                    if (metadata.and(255L) < 128L) {
                                        // Bytes are read lowest first, so byte slot of word i is
                                        // element i*8 + slot; word 2, slot 5 reads element 21.
                                        val id = elements[i.shl(3) + slot]
                                        if (!target.d().a(id)) {
                                            target.y.add(
                                                ContentCaptureEvent(
                                                    id,
                                                    target.E,
                                                    ContentCaptureEventType.VIEW_DISAPPEAR,
                                                    null
                                                )
                                            )
                                            target.C.g(Unit)
                                        }
                                    }
                                    metadata = metadata.shr(8)
                                }
                                if (count != 8) break
                            }
                            if (i == last) break else ++i
                        }
                    }
                    // Each trace section closes in its own finally, so both end even if a step
                    // throws.
                    Trace.beginSection("ContentCapture:sendAppearEvents")
                    try {
                        target.g(view.semanticsOwner.a(), target.G)
                    } finally {
                        Trace.endSection()
                    }
                    target.b(target.d())
                    target.l()
                    // Reached only when every step above completes without throwing.
                    target.H = false
                } finally {
                    Trace.endSection()
                }
            }
            2 -> ProfileInstallerInitializer.b(target as Context)
            3 -> Transformer2.runPending(target as Transformer2)
            4 -> {
                val session: TextInputSession2 = target as TextInputSession2
                val inputMethodManager = session.inputMethodManager
                // Reset before the focus check, so it is cleared even when the commands are
                // dropped.
                session.pendingCallback = null
                val queue = session.commandQueue
                val view: View = session.view
                // If focus is on a different view that edits text, the queued commands are
                // discarded unapplied.
                if (!view.isFocused) {
                    val focusedView: View? = view.rootView.findFocus()
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        queue.clear()
                        return
                    }
                }
                // null means no command touched that setting, so its call below is skipped.
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val commandQueuePtr = queue.content
                val commandQueueSize = queue.size
                var i = 0
                // Commands fold in queue order and later ones overwrite earlier ones: ordinal 0
                // then ordinal 1 leaves both false.
                while (i < commandQueueSize) {
                    val command: TextInputSession2.TextInputCommand = commandQueuePtr[i] as TextInputSession2.TextInputCommand
                    when (command.ordinal) {
                        0 -> {
                            startInput = true
                            showKeyboard = true
                        }

                        1 -> {
                            startInput = false
                            showKeyboard = false
                        }

                        2, 3 -> {
                            // Keyboard commands are ignored once input has been stopped
                            if (startInput != false) {
                                showKeyboard = (TextInputSession2.TextInputCommand.ShowKeyboard == command)
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                    i++
                }
                queue.clear()
                // Restart comes before the keyboard call when starting and after it when stopping;
                // ordinal 0 then a 2 or 3 command other than ShowKeyboard restarts input, then
                // hides the keyboard.
                if (startInput == true) {
                    inputMethodManager.restartInput()
                }
                val keyboardVisible = showKeyboard
                if (keyboardVisible != null) {
                    if (keyboardVisible) {
                        inputMethodManager.showSoftInput()
                    } else {
                        inputMethodManager.hideSoftInput()
                    }
                }
                if (startInput == false) {
                    inputMethodManager.restartInput()
                }
            }
            5 -> {}
            else -> (target as Disposable).dispose()
        }
    }
}
