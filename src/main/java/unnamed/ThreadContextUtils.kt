@file:JvmName("ThreadContextUtils")

package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

fun countThreadElements(context: CoroutineContext): Any {
    // The result is either an Int count or a single ThreadContextElement. The fold starts at 0.
    return context.fold(0, countAll)!!
}

private val countAll = CountAll()


fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is reused as the count-or-element, so the fold is skipped.
    val countOrElement = oldState ?: countThreadElements(context)
    return when {
        // Identity check against the boxed 0, meaning no thread elements at all.
        countOrElement === 0 -> NO_THREAD_ELEMENTS
        countOrElement is Int -> {
            // The stack is sized by the count so every element's old value can be recorded.
            val state = ValueStack(countOrElement, context)
            context.fold(state, updateState)
        }
        // a single ThreadContextElement updates itself
        else -> with(countOrElement as ThreadContextElement<Any?>) {
            updateThreadContext(context)
        }
    }
}

private val updateState = UpdateState()


fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return // very fast check when nothing to do
        oldState is ValueStack -> {
            // restore in reverse order of the update
            for (i in oldState.entries.indices.reversed()) {
                oldState.entries[i]!!.restoreThreadContext(context, oldState.values[i])
            }
        }
        // a single ThreadContextElement: find it in the context and restore it
        else -> {
            // Expects the element that was updated to still be in the context.
            val element = context.fold<ThreadContextElement<Any?>?>(null, restore)!!
            element.restoreThreadContext(context, oldState)
        }
    }
}

/**
 * Find the first [ThreadContextElement] and return it
 */
private val restore = Restore()
