/*
 * Lays out an account-actions block as a horizontally padded column of an optional header, a
 * required body and an optional footer. Calling the instance composes it. Each slot is wrapped in
 * a provider that sets the content color from the shared colors object and a text style resolved
 * through ColonyStateKey, so plain text inside a slot picks them up without passing them. How the
 * body is spaced depends on whether any other slot is present.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AccountActionsContent(
    private val headerContent: (@Composable () -> Unit)?,
    private val footerContent: (@Composable () -> Unit)?,
    private val colors: AccountActionsColors,
    private val bodyContent: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val hasHeader = headerContent != null
        // All three styles are resolved up front, even for slots that are null.
        val footerStyle = ColonyStateKey.textFor(AccountTextStyles.footer)
        val headerStyle = ColonyStateKey.textFor(AccountTextStyles.header)
        val bodyStyle = ColonyStateKey.textFor(AccountTextStyles.body)
        Column(
            Modifier.padding(horizontal = AccountActionsDimens.HorizontalPadding),
        ) {
            headerContent?.let {
                Box(Modifier.paddingFromBaseline(top = AccountActionsDimens.HeaderBaselineTop)) {
                    CompositionLocalProvider(LocalContentColor provides colors.headerColor, LocalTextStyle provides headerStyle) {
                        it()
                    }
                }
            }
            // With neither header nor footer, the body gets equal top and bottom padding of
            // ContentBottomPadding. With either one present, for example a footer only, the body
            // is instead positioned by its first baseline from the top and gets BodyBottomPadding
            // below.
            val modifier = if (footerContent == null && !hasHeader) {
                Modifier.padding(
                    horizontal = 0.dp,
                    vertical = AccountActionsDimens.ContentBottomPadding,
                )
            } else {
                Modifier.paddingFromBaseline(top = AccountActionsDimens.BodyBaselineTop)
                    .padding(bottom = AccountActionsDimens.BodyBottomPadding)
            }
            Box(modifier) {
                CompositionLocalProvider(LocalContentColor provides colors.bodyColor, LocalTextStyle provides bodyStyle) {
                    bodyContent()
                }
            }
            footerContent?.let {
                Box(
                    Modifier.requiredHeightIn(min = AccountActionsDimens.FooterMinHeight)
                        .padding(bottom = AccountActionsDimens.FooterBottomPadding),
                ) {
                    CompositionLocalProvider(LocalContentColor provides colors.footerColor, LocalTextStyle provides footerStyle) {
                        it()
                    }
                }
            }
        }
    }
}
