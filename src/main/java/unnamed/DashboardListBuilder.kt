/*
 * Builds the dashboard list: invoke receives a cv2 scope and calls item on it once per section,
 * wrapping each section lambda in a ComposableLambda. User, image, totals and team data go to the
 * display sections. The twelve content callbacks, eventFlow, innerContent, itemClickHandler and
 * extraContent go to the action, event and footer sections.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.LifetimeTotals
import com.app.beenoor.data.network.models.TeamData
import com.app.beenoor.data.network.models.UserData

class DashboardListBuilder(
    val team: TeamData?,
    val user: UserData,
    val coverImage: DashboardImage,
    val lifetimeTotals: LifetimeTotals,
    val avatarImage: DashboardImage,
    val bannerImage: DashboardImage,
    val content1: () -> Unit,
    val content2: () -> Unit,
    val content3: () -> Unit,
    val content4: () -> Unit,
    val content5: () -> Unit,
    val content6: () -> Unit,
    val content7: () -> Unit,
    val content8: () -> Unit,
    val content9: () -> Unit,
    val content10: () -> Unit,
    val content11: () -> Unit,
    val content12: () -> Unit,
    val eventFlow: DashboardEvents,
    val innerContent: Function1<Any?, Unit>,
    val itemClickHandler: ThemeColors2,
    val extraContent: () -> Unit
) : Function1<cv2, Unit> {

    override fun invoke(scope: cv2) {

        // Sections are added in this fixed order: user and cover, totals, optional team, primary
        // actions, secondary actions, events, footer. Each passes its own integer constant to ComposableLambda.
        scope.item(
            content = ComposableLambda(true, 821386641, DashboardSectionLambda(5, this.user, this.coverImage))
        )
        // Totals are paired with avatarImage, the first section pairs user with coverImage, and
        // the team section pairs team with bannerImage; swapping these arguments moves an image to
        // a different section.
        val totalsSection = ContentLambda2(8, this.lifetimeTotals, this.avatarImage)
        scope.item(
            content = ComposableLambda(true, -1697276422, totalsSection)
        )
        val team = this.team
        // Only a non-null team adds a section, so the scope gets seven items with a team and six
        // without.
        if (team != null) {
            val teamSection = DashboardSectionLambda(6, team, bannerImage)
            scope.item(
                content = ComposableLambda(true, 439254619, teamSection)
            )
        }
        // content1 to content5 go to PrimaryActionsLambda and content6 to content12 go to
        // SecondaryActionsLambda in argument order, so the position of each callback decides which
        // slot in its section receives it.
        val primaryActions = PrimaryActionsLambda(content1, content2, content3, content4, content5)
        scope.item(
            content = ComposableLambda(true, 110997337, primaryActions)
        )
        val secondaryActions = SecondaryActionsLambda(content6, content7, content8, content9, content10, content11, content12)
        scope.item(
            content = ComposableLambda(true, 1919271096, secondaryActions)
        )
        val eventsSection = EventsSectionLambda(eventFlow, innerContent)
        scope.item(
            content = ComposableLambda(true, -567422441, eventsSection)
        )
        // itemClickHandler and extraContent are used only by the footer section.
        val footerSection = FooterSectionLambda(1, itemClickHandler, extraContent)
        scope.item(
            content = ComposableLambda(true, 1240851318, footerSection)
        )
    }
}
