package unnamed

import androidx.compose.ui.graphics.Color

/** The colours SectionContent draws its pieces with. */
class SectionState(
    val iconColor: Color,
    val textColor: Color,
    val badgeTextColor: Color,
    val primaryColor: Color,
)
