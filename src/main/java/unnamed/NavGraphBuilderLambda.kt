package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable

/**
 * Single function object whose action depends on caseIndex: 0 registers the navigation graph from
 * a NavGraphBuilder, and any other value navigates to a community chat for a slug string.
 */
class NavGraphBuilderLambda(
    val navController: NavController,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
  override fun invoke(argument: Any?): Any? {
    when (caseIndex) {
        // Registers every destination of the navigation graph.
        0 -> {
          // Throws ClassCastException unless case 0 receives a NavGraphBuilder.
          val graph = argument as NavGraphBuilder
          val navController = this.navController
          graph.composable(Screen.Login.spec.route,
              content = ComposableContentLambda(true, 354702793, LoginScreenSet(navController, 4)))
          graph.composable(Screen.ForgotPassword.spec.route,
              content = ComposableContentLambda(true, -170577344, ForgotPasswordScreenSet(navController, 0)))
          graph.composable(Screen.Dashboard.spec.route,
              content = ComposableContentLambda(true, -873173183, DashboardScreenSet(navController, 1)))
          graph.composable(Screen.Notifications.spec.route,
              content = ComposableContentLambda(true, -1575769022, LoginScreenSet(navController, 2)))
          graph.composable(Screen.RankRewards.spec.route,
              content = ComposableContentLambda(true, 2016602435, RankRewardsScreenSet(navController, 2)))
          graph.composable(Screen.PromoCode.spec.route,
              content = ComposableContentLambda(true, 1314006596, ForgotPasswordScreenSet(navController, 2)))
          graph.composable(Screen.Scratch.spec.route,
              content = ComposableContentLambda(true, 611410757, DashboardScreenSet(navController, 2)))
          graph.composable(Screen.Salary.spec.route,
              content = ComposableContentLambda(true, -91185082, SalaryScreenSet(navController, 2)))
          graph.composable(Screen.Community.spec.route,
              content = ComposableContentLambda(true, -793780921, LoginScreenSet(navController, 3)))
          // The chat destination takes the community slug as a string argument.
          val argumentBuilder = NavArgumentBuilder()
          val stringType = NavType.StringType
          val builder = argumentBuilder.builder
          // The type must be set before the NavArgument below reads the builder's nullability and
          // default flags.
          builder.type = stringType
          val slugArgument = NavArgument(stringType, builder.isNullable, builder.hasDefaultValue)
          // The argument name "slug" must match the key CommunityChatViewModel reads from
          // SavedStateHandle, or the chat opens with an empty slug.
          graph.composable(Screen.CommunityChat.spec.route,
              arguments = listOf(NamedNavArgument("slug", slugArgument)),
              content = ComposableContentLambda(true, -1496376760, RankRewardsScreenSet(navController, 3)))
          // These three routes use shared content objects that capture no navController.
          graph.composable(Screen.Colonies.spec.route, content = ComposableContent.coloniesContent)
          graph.composable(Screen.Invite.spec.route, content = ComposableContent.inviteContent)
          graph.composable(Screen.MyColonies.spec.route, content = ComposableContent.myColoniesContent)
          graph.composable(Screen.Profile.spec.route,
              content = ComposableContentLambda(true, 1794288951, ForgotPasswordScreenSet(navController, 3)))
          graph.composable(Screen.SwitchAccounts.spec.route,
              content = ComposableContentLambda(true, 1091693112, DashboardScreenSet(navController, 3)))
          graph.composable(Screen.Chat.spec.route,
              content = ComposableContentLambda(true, 389097273, SalaryScreenSet(navController, 3)))
          graph.composable(Screen.Devices.spec.route,
              content = ComposableContentLambda(true, -313498566, LoginScreenSet(navController, 5)))
          graph.composable(Screen.ChangePassword.spec.route,
              content = ComposableContentLambda(true, -1016094405, RankRewardsScreenSet(navController, 4)))
          graph.composable(Screen.MyTeam.spec.route,
              content = ComposableContentLambda(true, -1718690244, RankRewardsScreenSet(navController, 5)))
          graph.composable(Screen.EditProfile.spec.route,
              content = ComposableContentLambda(true, 1873681213, SalaryScreenSet(navController, 0)))
          graph.composable(Screen.Commissions.spec.route,
              content = ComposableContentLambda(true, -698525357, LoginScreenSet(navController, 0)))
          graph.composable(Screen.Transactions.spec.route,
              content = ComposableContentLambda(true, -1401121196, RankRewardsScreenSet(navController, 0)))
          graph.composable(Screen.DepositHistory.spec.route,
              content = ComposableContentLambda(true, -2103717035, DashboardScreenSet(navController, 0)))
          graph.composable(Screen.Deposit.spec.route,
              content = ComposableContentLambda(true, 1488654422, SalaryScreenSet(navController, 1)))
          graph.composable(Screen.WithdrawalHistory.spec.route,
              content = ComposableContentLambda(true, 786058583, LoginScreenSet(navController, 1)))
          graph.composable(Screen.Withdraw.spec.route,
              content = ComposableContentLambda(true, 83462744, RankRewardsScreenSet(navController, 1)))
          graph.composable(Screen.PayoutAccounts.spec.route,
              content = ComposableContentLambda(true, -619133095, ForgotPasswordScreenSet(navController, 1)))
          // Returns Unit because the Function1<Any?, Any?> contract needs a value.
          return Unit
        }
        // slug: String ->
        else -> {
          // Throws ClassCastException unless a non-zero case receives a String.
          val slug = argument as String
          // The slug is placed in the path unencoded, so it must not contain route separators such
          // as "/" or "?".
          navController.navigate("community/${slug}")
          return Unit
        }
    }
  }
}
