/*
 * Closed set of singleton destinations, each carrying nothing but a route string. As the class is
 * sealed, any exhaustive when over Route must gain a branch whenever an object is added. Keep
 * strings unique, or two destinations become indistinguishable by their string.
 */
package unnamed

sealed class Route(val route: String) {
    object Login : Route("login")
    object Dashboard : Route("dashboard")
    object EditProfile : Route("edit_profile")
    object ChangePassword : Route("change_password")
    object Notifications : Route("notifications")
    object Community : Route("community")
    /**
     * The only entry whose string contains a braced segment, {slug}, in place of a fixed path
     * part.
     */
    object CommunityWithSlug : Route("community/{slug}")
    object MyColonies : Route("my_colonies")
    object MyTeam : Route("my_team")
    object Invite : Route("invite")
    object Commissions : Route("commissions")
    object Scratch : Route("scratch")
    object Salary : Route("salary")
    object RankRewards : Route("rank_rewards")
    object Deposit : Route("deposit")
    object Withdraw : Route("withdraw")
    object Transactions : Route("transactions")
    object DepositHistory : Route("deposit_history")
    object WithdrawalHistory : Route("withdrawal_history")
    object PromoCode : Route("promo_code")
    object Chat : Route("chat")
    object SwitchAccounts : Route("switch_accounts")
    object ForgotPassword : Route("forgot_password")
    object Profile : Route("profile")
    object Colonies : Route("colonies")
    object PayoutAccounts : Route("payout_accounts")
    object Devices : Route("devices")
}
