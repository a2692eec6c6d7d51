/*
 * Provides a main-thread coroutine dispatcher backed by an asynchronous Handler where one can be
 * built, and a suspend function that waits for the next Choreographer frame and resumes with its
 * frame time in nanoseconds. The Choreographer is obtained on the main thread on first use and
 * cached in a volatile field, so later waits from any thread reuse it.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.android.HandlerDispatcher as ScheduledDelayBase
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object ChoreographerFrames {
    const val ZERO = 0
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Main is null when building the Handler or dispatcher throws, because runCatching turns any
     * failure into null.
     */
    val Main: ScheduledDelayBase? = kotlin.runCatching{
        createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    fun createHandler(mainLooper: Looper): Handler {
        // On API 28 and above the static createAsync method is called through reflection. Below
        // that, the three-argument constructor is tried with true as its flag. If that constructor
        // is missing, an ordinary Handler is used instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, mainLooper) as Handler
        }

        return try{
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(mainLooper, null, true)
        }catch(_: NoSuchMethodException){
            Handler(mainLooper)
        }
    }

    fun from(handler: Handler, name: String? = null): ScheduledDelayBase{
        return handler.asCoroutineDispatcher(name)
    }

    suspend fun awaitFrameSlowPath(): Long = suspendCancellableCoroutine { cont ->
        if (Looper.myLooper() === Looper.getMainLooper()) {
            updateChoreographerAndPostFrameCallback(cont)
        } else {
            // The choreographer must be obtained on the main thread
            Dispatchers.Main.dispatch(cont.context, Runnable { updateChoreographerAndPostFrameCallback(cont) })
        }
    }

    fun postFrameCallback(choreographer: Choreographer, cont: CancellableContinuation<Long>) {
        // The continuation resumes with the frame timestamp passed to the callback.
        choreographer.postFrameCallback { frameTimeNanos -> cont.resume(frameTimeNanos) }
    }

    fun updateChoreographerAndPostFrameCallback(cont: CancellableContinuation<Long>) {
        // Only the first call looks up the Choreographer; later calls read the cached instance.
        val choreographer = this.choreographer
            ?: Choreographer.getInstance().also { this.choreographer = it }
        postFrameCallback(choreographer, cont)
    }
}
