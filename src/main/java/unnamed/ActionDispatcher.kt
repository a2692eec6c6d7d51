/*
 * Maps a numeric kind to one of many unrelated one-argument functions and runs the chosen one in
 * invoke, casting the argument to whatever type that branch expects. The branch is fixed when the
 * instance is built, so callers pick the behaviour by the number they pass in. An argument of the
 * wrong type throws ClassCastException. Several branches ignore the argument and return Unit. The
 * others extract an id or key, format a string, read Android state, adjust navigation options,
 * build a fade-in, or rebuild text styling from saved lists.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper

import com.app.beenoor.data.network.models.CommissionItem
import com.app.beenoor.data.network.models.DeviceData
import com.app.beenoor.data.network.models.NotificationItem

/** Several small lambdas merged into one class; [kind] selects the one that runs. */
class ActionDispatcher(val kind: Int) : (Any?) -> Any? {

    /**
     * The receiver argument is dropped; only kind is kept.
     */
    constructor(receiver: Any?, kind: Int) : this(kind)

    override fun invoke(o: Any?): Any? {
        // Kinds 0 to 28 have their own branches; any other value, negatives included, falls to the
        // last branch, which expects a list of two numbers.
        when (kind) {
            0 -> return Unit
            // True for null and for anything that is not an ExcludedItem.
            1 -> return o !is ExcludedItem
            // Integer division truncates toward zero, so 10 gives 3 and -10 gives -3.
            2 -> return (o as Int) / 3
            3 -> return o
            4 -> {
                (o as RefreshTarget).refresh()
                return Unit
            }
            5 -> {
                val context = (o as LocalValueReader).read(AndroidLocals.LocalContext) as Context
                // TV devices get their own configuration
                return if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                    StandardConfig.Companion.DEFAULT
                } else {
                    LeanbackConfig.DEFAULT
                }
            }
            6 -> return Unit
            7 -> return (o as CommissionItem).id
            // A device uuid of abc yields released-abc.
            8 -> return "released-" + (o as DeviceData).deviceUuid
            9 -> return Unit
            10 -> return Unit
            11 -> return Unit
            12 -> {
                // notify every registered observer while holding the shared lock
                synchronized(GlobalSnapshots.lock) {
                    val list = GlobalSnapshots.writeObservers
                    val size = list.size
                    for (i in 0 until size) {
                        (list[i] as (Any?) -> Any?).invoke(o)
                    }
                }
                return Unit
            }
            13 -> return Unit
            14 -> return Unit
            // Null becomes the empty string; a non-String throws.
            15 -> return (o as String?) ?: ""
            16 -> {
                (o as SemanticsPropertyReceiver).set(SemanticsProperties.UnitFlag, Unit)
                return Unit
            }
            17 -> {
                val interval = o as Interval
                // Half-open form: start 2 and end 5 print as [2, 5).
                return "[${interval.start}, ${interval.end})"
            }
            18 -> {
                val context = o as Context
                // Unwraps only one level; a Context that is not a ContextWrapper yields null.
                return if (context is ContextWrapper) context.getBaseContext() else null
            }
            19 -> return FactoryResult()
            20 -> {
                val builder = o as NavigationOptions
                // Pops back to 0 inclusively; saveState is copied from a freshly built
                // PopUpToOptions, so it keeps that object's default.
                builder.popUpTo(0)
                val popUpTo = PopUpToOptions()
                popUpTo.inclusive = true
                builder.popUpToInclusive = true
                builder.popUpToSaveState = popUpTo.saveState
                return Unit
            }
            21 -> {
                val builder = o as NavigationOptions
                builder.popUpTo(0)
                val popUpTo = PopUpToOptions()
                popUpTo.inclusive = true
                builder.popUpToInclusive = true
                builder.popUpToSaveState = popUpTo.saveState
                return Unit
            }
            // Fade-in driven by a 700 millisecond tween, with the remaining arguments left at
            // their defaults.
            22 -> return EnterTransitions.`fadeIn$default`(AnimationSpecs.`tween$default`(700, 0, null, 6, null), 0.0f, 2, null)
            23 -> return EnterTransitions.`fadeIn$default`(AnimationSpecs.`tween$default`(700, 0, null, 6, null), 0.0f, 2, null)
            24 -> return Unit
            25 -> return (o as NotificationItem).id
            26 -> return Unit
            27 -> {
                val setting = o as FontVariation.Setting
                // Produces text such as 'abcd' 1.5: the axis name quoted, then a space and the
                // value.
                return "'" + setting.axisName() + "' " + setting.value()
            }
            28 -> {
                // The list needs at least four entries, one per link style; a shorter list throws
                // before any style is restored.
                val list = o as List<*>
                val restore = TextSavers.spanStyleSaver.restore as (Any?) -> Any?
                // a stored false stands for a missing style
                val first = list[0]
                val firstStyle = if (first == false || first == null) null else restore(first) as SpanStyle?
                val second = list[1]
                val secondStyle = if (second == false || second == null) null else restore(second) as SpanStyle?
                val third = list[2]
                val thirdStyle = if (third == false || third == null) null else restore(third) as SpanStyle?
                val fourth = list[3]
                val fourthStyle = if (fourth == false || fourth == null) null else restore(fourth) as SpanStyle?
                return TextLinkStyles(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }
            else -> {
                val list = o as List<*>
                // Each entry may be any Number, such as Int or Double; both are converted to the
                // scale and skew floats.
                return TextGeometricTransform((list[0] as Number).toFloat(), (list[1] as Number).toFloat())
            }
        }
    }
}
