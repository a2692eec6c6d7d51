/*
 * Packs several composable screens into one Function2 object. The variant field picks which screen
 * is rendered, and the untyped slots first, second and third are cast to that screen's arguments.
 * The secondary constructors fill the slots for variant 0 (colors, message, retry) and variant 2
 * (balance state, name, profile click). Variant 1, and any other value, need the primary
 * constructor. A slot whose type does not match the variant fails at the cast.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable

class ScreenContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Variant 0 stores colors, message and retry callback in the slots in that order.
     */
    constructor(colors: RankColors, message: String, onRetry: Function0<Unit>) :
        this(colors, message, onRetry, 0, 0)

    /**
     * Variant 2 puts currentBalance in first, so the slot order differs from the parameter order.
     */
    constructor(name: String?, onProfileClick: Function0<Unit>, currentBalance: MutableState<Int>) :
        this(currentBalance, name, onProfileClick, 0, 2)

    @Composable
    override fun invoke(composer: Composer, state: Int) {
        // Any variant other than 0, 1 or 2 renders ResetPasswordScreen.
        when (variant) {
            0 -> {
                val colors = first as RankColors
                val message = second as String
                val onRetry = third as Function0<Unit>
                // Error message on the left, "Retry" action on the right.
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the message the remaining width, so Retry stays at the
                    // right edge.
                    Text(
                        text = message,
                        modifier = Modifier.weight(1f),
                        color = colors.secondaryText,
                        fontSize = 11.sp
                    )
                    // clickable comes before padding, so the tap area also covers the 10dp start
                    // gap.
                    Text(
                        text = "Retry",
                        modifier = Modifier.clickable(onClick = onRetry).padding(start = 10.dp),
                        color = colors.danger,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            1 -> CommunityButtonList(
                first as List<com.app.beenoor.data.network.models.UserProfile>,
                second as Function1<String, Unit>,
                third as Modifier,
                composer,
                updateChangedFlags(1)
            )
            2 -> {
                val name = second as String?
                val onProfileClick = third as Function0<Unit>
                // The balance is read as a State whose value is cast to Number. The constructor
                // passes a MutableState<Int>, so reading it here ties recomposition to balance
                // changes.
                val currentBalance = first as State<*>
                // "First Last" gives "Hello, First!"; a null name or an empty first word shows "Dashboard".
                val firstName = name?.split(" ")?.firstOrNull()?.takeIf { it.isNotEmpty() }
                val title = if (firstName != null) {
                    "Hello, $firstName!"
                } else {
                    "Dashboard"
                }
                // Shows the fixed subtitle "Welcome back" beneath the title, with the balance
                // converted to Int.
                StatusHeader(
                    title,
                    null,
                    "Welcome back",
                    null,
                    (currentBalance.value as Number).toInt(),
                    onProfileClick,
                    composer,
                    384,
                    10
                )
            }
            else -> ResetPasswordScreen(
                first as ResetStep,
                second as String,
                third as Function0<Unit>,
                composer,
                updateChangedFlags(1)
            )
        }
    }
}
