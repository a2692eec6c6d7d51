package unnamed

import androidx.compose.foundation.layout.ColumnScope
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
            icon = Edit,
            title = "Edit Profile",
            subtitle = "Photo, name, phone and email",
        )
        Divider()
        ActionRow(
            changePassword,
            icon = LockIcons.lockIcon(),
            title = "Change Password",
            subtitle = "Keep your account secure",
        )
        Divider()
        ActionRow(
            myTeam,
            icon = Groups,
            title = "My Team",
            subtitle = "Members you invited",
        )
        Divider()
        ActionRow(
            devices,
            icon = DevicesOther,
            title = "Devices",
            subtitle = "Where you are signed in",
        )
        Divider()
        ActionRow(
            accounts,
            icon = SwitchAccount,
            title = "Accounts",
            subtitle = "Switch between your accounts",
        )
        Divider()
        ActionRow(
            rankRewards,
            icon = WorkspacePremium,
            title = "Rank Rewards",
            subtitle = "Milestones for your level 1 team",
        )
        Divider()
        ActionRow(
            support,
            icon = SupportAgent,
            title = "Support",
            subtitle = "Chat with our team",
        )
    }
