/*
 * Builds two stateless pieces of the withdrawal flow, a choosable channel card and the account
 * form for the chosen channel. Neither holds state: the caller owns which channel is selected and
 * the name and number strings, and passes them back in after each callback, so the screen decides
 * selection and validation. ChannelDetailsForm runs its column through composer.call, while
 * ChannelItem is an ordinary composable.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.beenoor.data.network.models.WithdrawalChannel

/** Parts of the withdrawal screens that the compiled files call: a channel to choose and a chosen channel's account form. */
object WithdrawalScreens {
    /** One payout channel to choose, bordered in the accent colour when [selected]. */
    @JvmStatic
    @Composable
    fun ChannelItem(channel: WithdrawalChannel, selected: Boolean, onClick: () -> Unit) {
        // Read once per composition so every colour below comes from the current theme.
        val colors = LocalColors.current
        // Giving Surface the onClick makes the whole card one click target with its own ripple.
        Surface(
            onClick = onClick,
            shape = RoundedCornerShape(14.dp),
            color = colors.surface,
            border = BorderStroke(if (selected) 1.5.dp else 1.dp, if (selected) colors.accent else colors.border),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the name take all the width left over, which pushes the Selected
                // label to the row's end.
                Text(channel.name, Modifier.weight(1f), color = colors.textPrimary, fontWeight = FontWeight.SemiBold)
                // The label and the thicker accent border both follow [selected], so the two
                // always agree.
                if (selected) Text("Selected", color = colors.accent)
            }
        }
    }

    /**
     * The account holder's name and the account number for [channel], in compiled form (channel,
     * name, number, onNameChange, onNumberChange, composer, changed).
     */
    @JvmStatic
    fun ChannelDetailsForm(
        channel: WithdrawalChannel,
        accountName: String,
        accountNumber: String,
        onAccountNameChange: (String) -> Unit,
        onAccountNumberChange: (String) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.call {
        // The channel name heads the form, with the two fields 10 dp apart below it.
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(channel.name, color = LocalColors.current.textPrimary, fontWeight = FontWeight.Bold)
            // The field is controlled: it shows only accountName, so if the caller ignores
            // onAccountNameChange, typing changes nothing.
            OutlinedTextField(
                value = accountName,
                onValueChange = onAccountNameChange,
                label = { Text("Account holder's name") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The placeholder shows the channel's accountNumberHint only while the number is
            // empty.
            OutlinedTextField(
                value = accountNumber,
                onValueChange = onAccountNumberChange,
                label = { Text("Account number") },
                placeholder = { Text(channel.accountNumberHint) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
