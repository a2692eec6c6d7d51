/*
 * Draws an error view that fills the screen: an icon, the message, an error-code line and one
 * button whose action depends on errorCode. ErrorContent builds a dirty mask from its three
 * inputs, emits one layout node by hand and keeps a click lambda in the slot read by group.v().
 * When errorCode is MAINTENANCE_MODE, the button shows v40.D and always calls onRetry.retry().
 * Otherwise it shows v40.E and skips the call while the state collected from onRetry.refreshing is
 * true. At the end, the scope from group.W() gets a lambda that reruns ErrorContent with the same
 * arguments.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

fun ErrorContent(errorCode: String, message: String, onRetry: StartupViewModel, composer: Composer, changed: Int) {
    val group = composer.h(1208944156)
    // Each input adds one of two values: errorCode adds 4 or 2, message adds 32 or 16, and onRetry
    // adds 256 or 128, depending on group.J or group.w. With changed 0 and all three true, dirty
    // is 292.
    val dirty = changed or (if (group.J(errorCode)) 4 else 2) or (if (group.J(message)) 32 else 16) or
        (if (group.w(onRetry)) 256 else 128)
    // The second argument is false only when dirty and 0x93 equals 146. For example, changed 0
    // with all three checks false gives 2 + 16 + 128 = 146.
    if (group.p(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = group.k(le0.c) as xj
        val context = group.k(ea.b_3) as Context
        val state = FlowStates.collectAsState(onRetry.refreshing, group)
        val modifier = Modifier.a.v
        val background = BackgroundModifiers.`background_bw27NRU$default`(
            n05.`fillMaxSize$default`(modifier, 0f, 1, null),
            colors.d,
            null,
            2,
            null
        )
        val padded = kt3.g(background, 32f)
        val measurePolicy = hf0.a(zl.e, Alignment.a.n, group, 54)
        val keyHash = group.T.hashCode()
        val locals = group.P()
        val materialized = gp0.c(group, padded)
        val constructor = androidx.compose.ui.node.c.a.b_3
        // This follows the same node sequence as body 11 of ComposableContent2: a null group.a_4
        // leads to bo0.a() and a NullPointerException.
        if (group.a_4 == null) {
            bo0.a()
            throw NullPointerException()
        }
        group.A()
        if (group.S) {
            group.x(constructor)
        } else {
            group.o()
        }
        dx5.b(group, androidx.compose.ui.node.c.a.f_3, measurePolicy)
        dx5.b(group, androidx.compose.ui.node.c.a.e_2, locals)
        dx5.b(group, androidx.compose.ui.node.c.a.g, keyHash)
        dx5.a(group, androidx.compose.ui.node.c.a.h)
        dx5.b(group, androidx.compose.ui.node.c.a.d_3, materialized)

        // The compiled form inlines the Filled.Error icon's cached getter; the real one is used.
        val icon = Icons.Filled.Error
        pc2.a(icon, null, n05.f(modifier, 64f), colors.j, group, 432, 0)
        ym3.d(group, n05.d(modifier, 24f))
        val typography = xu5.a
        val titleStyle = (group.k(typography) as Typography).g
        // (dirty shr 3) and 0xe moves the message's 16 or 32 down to 2 or 4. For example, 32
        // becomes 4, and or-ing with 0x180000 gives 0x180004.
        bk5.b(
            message, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, i66.b(TextAlign.b), 0L, 0, false, 0, 0, null, titleStyle, group,
            ((dirty shr 3) and 0xe) or 0x180000, 0, 129982
        )
        ym3.d(group, n05.d(modifier, 8f))
        val codeText = "Error code: $errorCode"
        val codeStyle = (group.k(typography) as Typography).l
        bk5.b(codeText, null, colors.h, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, codeStyle, group, 0, 0, 131066)
        ym3.d(group, n05.d(modifier, 32f))
        // This is an exact, case-sensitive match; every other code, the empty string included,
        // takes the Retry branch.
        val maintenance = errorCode == "MAINTENANCE_MODE"
        val empty = Composer.a.a
        if (maintenance) {
            // Each branch passes its own key to group.K and ends with group.U(false), so the two
            // branches never read each other's remembered lambda.
            group.K(-424640595)
            val invalid = group.w(onRetry)
            var remembered = group.v()
            // The stored lambda is rebuilt only when w(onRetry) is true or the slot still holds
            // Composer.a.a.
            if (invalid || remembered === empty) {
                remembered = { onRetry.retry() }
                group.q(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            h20.a(
                onClick, null, false, null, y10.a(colors.a, colors.f, 0L, 0L, group, 12), null, null, null, v40.D, group,
                805306368, 494
            )
            group.U(false)
        } else {
            group.K(-424158669)
            // The non-short-circuit or makes all three checks run every time. This branch also
            // rebuilds when state or context changes, because its lambda reads state.
            val invalid = group.J(state) or group.w(onRetry) or group.w(context)
            var remembered = group.v()
            if (invalid || remembered === empty) {
                // A tap while a retry still runs starts no second one.
                remembered = { if (!state.value) onRetry.retry() }
                group.q(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            h20.a(
                onClick, null, false, null, y10.a(colors.c, colors.e, 0L, 0L, group, 12), null, null, null, v40.E, group,
                805306368, 494
            )
            group.U(false)
        }
        // This runs after whichever branch ran, and after that branch's group.U(false).
        group.U(true)
    } else {
        group.C()
    }
    val scope = group.W()
    if (scope != null) {
        // changed or 1 is passed through updateChangedFlags, so the rerun starts with the 1 bit
        // set in its mask.
        scope.d = { c, _ -> ErrorContent(errorCode, message, onRetry, c, updateChangedFlags(changed or 1)) }
    }
}

/** The labels of the error screen's two buttons. */
object v40 {
    val D: @Composable RowScope.() -> Unit = { Text("Check again") }
    val E: @Composable RowScope.() -> Unit = { Text("Retry") }
}
