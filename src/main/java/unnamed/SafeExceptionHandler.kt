/*
 * Coroutine exception handler that acts only on API levels 26 and 27, where it forwards the
 * exception to the handler returned by Thread's getUncaughtExceptionPreHandler. The method is
 * found by reflection once and cached in _preHandler. On other API levels the exception is ignored
 * here.
 */
package unnamed

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SafeExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
    // holds this until the lookup has run, then the found method or null
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable){
        if (Build.VERSION.SDK_INT in 26..27) {
            val cached = _preHandler
            // The sentinel this tells a lookup that has not run apart from one that found nothing;
            // the latter is cached as null, so it is not retried.
            @Suppress("DiscouragedPrivateApi") val getter=if (cached!==this) {
                cached as Method?
            } else {
                runCatching {
                    Thread::class.java.getDeclaredMethod(
                        "getUncaughtExceptionPreHandler"
                    ).run {
                        // Only a public static method is kept, because it is later invoked with a
                        // null receiver.
                        if(!Modifier.isPublic(this.modifiers)||
                                !Modifier.isStatic(this.modifiers)
                        ) null else this
                    }
                }.getOrNull().also{_preHandler=it}
            }
            if (getter!=null){
                val staticHandler = getter.invoke(null)
                (staticHandler as? Thread.UncaughtExceptionHandler)?.uncaughtException(
                    Thread.currentThread(),exception
                )
            }
        }
    }
}
