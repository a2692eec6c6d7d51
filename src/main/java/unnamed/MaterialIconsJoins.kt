package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.TrendingUp
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.rounded.Hive
import androidx.compose.material.icons.rounded.HourglassTop
import androidx.compose.material.icons.rounded.Paid
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material.icons.rounded.Groups
import androidx.compose.material.icons.rounded.Hexagon
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.MailOutline
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.ui.graphics.vector.ImageVector

// Material icons (material-icons-extended) under the names the app's files call them by.

fun UsersIcon(): ImageVector = Icons.Rounded.Group

fun HexagonIcon(): ImageVector = Icons.Rounded.Hexagon

object RoundedCardGiftcardIcon {
    fun getCardGiftcard(): ImageVector = Icons.Rounded.CardGiftcard
}

/** An icon's built vector, kept after the first build as the icons library keeps its own. */
object ImageVectorCache {
    var icon: ImageVector? = null
}

/** The people icon of an empty team level (R8 getter name). */
object a72 {
    fun a(): ImageVector = Icons.Rounded.Groups
}

/** The tick that marks a chosen item. */
object CheckIcon {
    fun get(): ImageVector = Icons.Filled.Check

    operator fun invoke(): ImageVector = get()
}

/** The copy-code button's marks: copy, and the tick once copied. */
object CopyIcon {
    fun vector(): ImageVector = Icons.Outlined.ContentCopy
}

object CopiedIcon {
    fun vector(): ImageVector = Icons.Filled.Check
}

fun dailyProfitIcon(): ImageVector = Icons.AutoMirrored.Rounded.TrendingUp

fun payoutCycleIcon(): ImageVector = Icons.Rounded.Schedule

fun colonyIcon(): ImageVector = Icons.Rounded.Hive

/** A colony's profit that has come due. */
object ProfitDueIcon {
    fun icon(): ImageVector = Icons.Rounded.Paid
}

/** The wait until a colony's next payout. */
object ComposeMeIcon {
    fun icon(): ImageVector = Icons.Rounded.HourglassTop
}

/** The snackbar's success and info marks (R8 getter names). */
object pa0 {
    fun a(): ImageVector = Icons.Rounded.CheckCircle
}

object ig2 {
    fun a(): ImageVector = Icons.Rounded.Info
}

fun closeIcon(): ImageVector = Icons.Rounded.Close

fun actionIcon(): ImageVector = Icons.Rounded.MailOutline

fun statusIcon(): ImageVector = Icons.Rounded.Warning

/** The mail outline that ScreenContentLambda4 builds once, path by path, and keeps. */
var mailOutlineIcon: ImageVector? = null
