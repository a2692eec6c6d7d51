/*
 * One Function1 object does two jobs, chosen by caseIndex. With 0 it takes a NavGraphBuilder and
 * registers every app route, each with a content lambda built around the shared NavController.
 * With any other value it takes a slug string and navigates to that community's chat. Both
 * branches return Unit.
 */
package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

class NavGraphBuilderLambda(
    val navController: NavController,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
  override fun invoke(argument: Any?): Any? {
    when (caseIndex) {
        // Registers every destination of the navigation graph.
        0 -> {
          // The cast throws ClassCastException if this case is invoked with anything other than a
          // NavGraphBuilder.
          val graph = argument as NavGraphBuilder
          val navController = this.navController
          // Each screen's content is a ComposableContentLambda wrapping a screen-set object made
          // from the NavController and an index.
          graph.composable(Route.Login.route,
              content = ComposableContentLambda(true, 354702793, LoginScreenSet(navController, 4)))
          graph.composable(Route.ForgotPassword.route,
              content = ComposableContentLambda(true, -170577344, ForgotPasswordScreenSet(navController, 0)))
          graph.composable(Route.Dashboard.route,
              content = ComposableContentLambda(true, -873173183, DashboardScreenSet(navController, 1)))
          graph.composable(Route.Notifications.route,
              content = ComposableContentLambda(true, -1575769022, LoginScreenSet(navController, 2)))
          graph.composable(Route.RankRewards.route,
              content = ComposableContentLambda(true, 2016602435, RankRewardsScreenSet(navController, 2)))
          graph.composable(Route.PromoCode.route,
              content = ComposableContentLambda(true, 1314006596, ForgotPasswordScreenSet(navController, 2)))
          graph.composable(Route.Scratch.route,
              content = ComposableContentLambda(true, 611410757, DashboardScreenSet(navController, 2)))
          graph.composable(Route.Salary.route,
              content = ComposableContentLambda(true, -91185082, SalaryScreenSet(navController, 2)))
          graph.composable(Route.Community.route,
              content = ComposableContentLambda(true, -793780921, LoginScreenSet(navController, 3)))
          // The chat destination takes the community slug as a string argument.
          val stringType = NavType.StringType
          // The slug argument declared here is what CommunityChatViewModel reads from its
          // SavedStateHandle.
          graph.composable(Route.CommunityWithSlug.route,
              arguments = listOf(navArgument("slug") { type = stringType }),
              content = ComposableContentLambda(true, -1496376760, RankRewardsScreenSet(navController, 3)))
          // These three routes reuse content from ComposableContent instead of building a new
          // lambda here.
          graph.composable(Route.Colonies.route, content = ComposableContent.coloniesContent)
          graph.composable(Route.Invite.route, content = ComposableContent.inviteContent)
          graph.composable(Route.MyColonies.route, content = ComposableContent.myColoniesContent)
          graph.composable(Route.Profile.route,
              content = ComposableContentLambda(true, 1794288951, ForgotPasswordScreenSet(navController, 3)))
          graph.composable(Route.SwitchAccounts.route,
              content = ComposableContentLambda(true, 1091693112, DashboardScreenSet(navController, 3)))
          graph.composable(Route.Chat.route,
              content = ComposableContentLambda(true, 389097273, SalaryScreenSet(navController, 3)))
          graph.composable(Route.Devices.route,
              content = ComposableContentLambda(true, -313498566, LoginScreenSet(navController, 5)))
          graph.composable(Route.ChangePassword.route,
              content = ComposableContentLambda(true, -1016094405, RankRewardsScreenSet(navController, 4)))
          graph.composable(Route.MyTeam.route,
              content = ComposableContentLambda(true, -1718690244, RankRewardsScreenSet(navController, 5)))
          graph.composable(Route.EditProfile.route,
              content = ComposableContentLambda(true, 1873681213, SalaryScreenSet(navController, 0)))
          graph.composable(Route.Commissions.route,
              content = ComposableContentLambda(true, -698525357, LoginScreenSet(navController, 0)))
          graph.composable(Route.Transactions.route,
              content = ComposableContentLambda(true, -1401121196, RankRewardsScreenSet(navController, 0)))
          graph.composable(Route.DepositHistory.route,
              content = ComposableContentLambda(true, -2103717035, DashboardScreenSet(navController, 0)))
          graph.composable(Route.Deposit.route,
              content = ComposableContentLambda(true, 1488654422, SalaryScreenSet(navController, 1)))
          graph.composable(Route.WithdrawalHistory.route,
              content = ComposableContentLambda(true, 786058583, LoginScreenSet(navController, 1)))
          graph.composable(Route.Withdraw.route,
              content = ComposableContentLambda(true, 83462744, RankRewardsScreenSet(navController, 1)))
          graph.composable(Route.PayoutAccounts.route,
              content = ComposableContentLambda(true, -619133095, ForgotPasswordScreenSet(navController, 1)))
          return Unit
        }
        // slug: String ->
        else -> {
          // The cast throws if the argument is not a String.
          val slug = argument as String
          // Builds the path from the slug, so the slug books navigates to community/books.
          navController.navigate("community/${slug}")
          return Unit
        }
    }
  }
}
