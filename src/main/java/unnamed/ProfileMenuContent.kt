package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DevicesOther
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Groups
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.SupportAgent
import androidx.compose.material.icons.rounded.SwitchAccount
import androidx.compose.material.icons.rounded.WorkspacePremium
import androidx.compose.runtime.Composable

/** Rows of the profile menu, separated by dividers. */
internal fun profileMenuContent(
    editProfile: () -> Unit,
    changePassword: () -> Unit,
    myTeam: () -> Unit,
    devices: () -> Unit,
    accounts: () -> Unit,
    rankRewards: () -> Unit,
    support: () -> Unit,
): @Composable ColumnScope.() -> Unit =
    {
        ActionRow(
            editProfile,
            icon = Icons.Rounded.Edit,
            title = "Edit Profile",
            subtitle = "Photo, name, phone and email",
        )
        Divider()
        ActionRow(
            changePassword,
            icon = Icons.Rounded.Lock,
            title = "Change Password",
            subtitle = "Keep your account secure",
        )
        Divider()
        ActionRow(
            myTeam,
            icon = Icons.Rounded.Groups,
            title = "My Team",
            subtitle = "Members you invited",
        )
        Divider()
        ActionRow(
            devices,
            icon = Icons.Rounded.DevicesOther,
            title = "Devices",
            subtitle = "Where you are signed in",
        )
        Divider()
        ActionRow(
            accounts,
            icon = Icons.Rounded.SwitchAccount,
            title = "Accounts",
            subtitle = "Switch between your accounts",
        )
        Divider()
        ActionRow(
            rankRewards,
            icon = Icons.Rounded.WorkspacePremium,
            title = "Rank Rewards",
            subtitle = "Milestones for your level 1 team",
        )
        Divider()
        ActionRow(
            support,
            icon = Icons.Rounded.SupportAgent,
            title = "Support",
            subtitle = "Chat with our team",
        )
    }
