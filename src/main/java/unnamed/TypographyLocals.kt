@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The text styles the screens read: material3's Typography under the names the compiled files
 * cast it to, read from LocalTypography under the names they consume it by. TextStyles (a copy of
 * material3's type-scale tokens) is another thing; its casts read Typography.
 */
typealias AppTypography = Typography
typealias TypeScale = Typography
typealias TypographySet = Typography

/** The local the screens read the text styles from (material3's LocalTypography). */
object TypographyLocals {
    @JvmField val current = androidx.compose.material3.LocalTypography
    @JvmField val LocalTypography = androidx.compose.material3.LocalTypography
    @JvmField val local = androidx.compose.material3.LocalTypography
    @JvmField val localTypography = androidx.compose.material3.LocalTypography
}

object TypeScaleLocals {
    @JvmField val LOCAL = androidx.compose.material3.LocalTypography
    @JvmField val typeScale = androidx.compose.material3.LocalTypography
    @JvmField val localTypeScale = androidx.compose.material3.LocalTypography
}
typealias TypeScaleLocal = TypeScaleLocals
typealias Typographies = TypeScaleLocals

object AppTypographyLocal {
    @JvmField val local = androidx.compose.material3.LocalTypography
}

val LocalAppTypography get() = androidx.compose.material3.LocalTypography
val LocalTypography get() = androidx.compose.material3.LocalTypography

// Roles the screens read, as views of the type scale.
val Typography.title: TextStyle get() = titleLarge
val Typography.titleStyle: TextStyle get() = titleMedium
val Typography.heading: TextStyle get() = titleLarge
val Typography.headingStyle: TextStyle get() = titleLarge
val Typography.subheading: TextStyle get() = titleMedium
val Typography.headline: TextStyle get() = headlineSmall
val Typography.displayStyle: TextStyle get() = headlineMedium
val Typography.amountStyle: TextStyle get() = headlineSmall
val Typography.body: TextStyle get() = bodyMedium
val Typography.bodyStyle: TextStyle get() = bodyMedium
val Typography.supportingStyle: TextStyle get() = bodySmall
val Typography.label: TextStyle get() = labelLarge
val Typography.labelStyle: TextStyle get() = labelMedium
val Typography.button: TextStyle get() = labelLarge
val Typography.nameStyle: TextStyle get() = titleSmall
val Typography.caption: TextStyle get() = bodySmall
val Typography.captionStyle: TextStyle get() = labelSmall
val Typography.countStyle: TextStyle get() = labelSmall
val Typography.linkStyle: TextStyle get() = labelMedium
val Typography.overline: TextStyle get() = labelSmall
val Typography.buttonStyle: TextStyle get() = labelLarge
val Typography.headlineStyle: TextStyle get() = headlineSmall
val Typography.textInfo: TextStyle get() = labelLarge

/** The text styles' local and styles under the names ColonyStateKey and ColonyState2. */
typealias ColonyState2 = Typography

object ColonyStateKey {
    @JvmField val local = androidx.compose.material3.LocalTypography
}

object CompositionLocals {
    @JvmField val textStyles = androidx.compose.material3.LocalTypography
}
