/*
 * Acts as a reusable two-argument composable function that picks its body by caseId and reads its
 * inputs from three untyped slots, first, second and third, cast to the types each case expects.
 * Cases 0 to 2 and 4 to 8 forward the three slots and the composer to a named composable, with
 * flags from ComposeFlags.updateChangedFlags instead of the changed argument. Case 3 and every
 * other caseId build their layout inline: case 3 a header with a tinted backdrop, icon, title and
 * subtitle, the default a title over a numbered list of strings. Each inline node repeats the same
 * set-up calls on the composer in a fixed order before its children.
 */
package unnamed

import androidx.compose.ui.node.c
import com.app.beenoor.data.network.models.DashboardData
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.PayoutAccount
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Typography

class DashboardContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 8 have their own case in invoke; any other value, negatives included, runs the
     * numbered list.
     */
    @JvmField
    val caseId: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(colors: ThemeColors?, title: String?, extra: Any?, caseId: Int) {
        this.caseId = caseId
        // Header and list cases read first as ThemeColors, second as the title and third as the
        // subtitle or the item list.
        first = colors
        second = title
        third = extra
    }

    /**
     * Puts callback in third and second in second, matching cases such as 4 and 8 that read third
     * as their first callback. flags is not stored.
     */
    constructor(first: Any?, callback: Function0<*>?, second: Any?, flags: Int, caseId: Int) {
        this.caseId = caseId
        this.first = first
        third = callback
        this.second = second
    }

    /**
     * Stores the three values in order; flags is not stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, flags: Int, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(composerValue: Any?, changed: Any?): Any? {
        // The forwarding cases never read changed; the flags they pass come from a fixed constant.
        when (caseId) {
            0 -> {
                // Forwarding casts use nullable types, so null slots reach the callee as null,
                // while a slot of the wrong type throws ClassCastException here.
                val action = first as ChannelClick.Action?
                val onActionClick = second as Function1<*, *>?
                val custom = third as Function0<*>?
                ChannelButtonKt.ChannelButton(
                    action,
                    onActionClick,
                    custom,
                    composerValue as Composer?,
                    ComposeFlags.updateChangedFlags(1)
                )
                return Unit
            }

            1 -> {
                val buttons = first as List<*>?
                val onButtonClick = second as Function1<*, *>?
                val modifier = third as Modifier?
                CommunityButtonListKt.CommunityButtonList(
                    buttons,
                    onButtonClick,
                    modifier,
                    composerValue as Composer?,
                    ComposeFlags.updateChangedFlags(1)
                )
                return Unit
            }

            2 -> {
                val dashboardData = first as DashboardData?
                val iconMap = second as Map<*, *>?
                val onNavigateToLive = third as Function0<*>?
                ColoniesSectionKt.ColoniesSection(
                    dashboardData,
                    iconMap,
                    onNavigateToLive,
                    composerValue as Composer?,
                    ComposeFlags.updateChangedFlags(1)
                )
                return Unit
            }

            3 -> {
                val colors = first as ThemeColors?
                val title = second as String?
                val subtitle = third as String?
                val composer = composerValue as Composer
                // composerValue must be a non-null Composer and changed an Int, or these casts
                // throw before any layout work.
                val flags = changed as Int
                // The body runs only when composer.p returns true for bit 0 of changed and for
                // whether its low two bits differ from 2; changed 2 passes (0, false), changed 3
                // passes (1, true). Otherwise only composer.C() is called.
                if (composer.p(flags and 1, (flags and 3) != 2)) {
                    ComposerFlags.flag
                    val topStart = AlignmentCompanion.INSTANCE.TopStart
                    val outerPolicy = BoxKt.c(topStart, false)
                    val outerKeyHash = composer.l().hashCode()
                    val outerLocals = composer.n()
                    val modifier = Modifier.a.v
                    val outerModifier = ComposedModifierKt.c(composer, modifier)
                    val constructor = c.a.b_3
                    // From here through the Updater calls is the set-up each inline node repeats:
                    // the j() null check, A(), x(constructor) or o() chosen by f(), then the
                    // measure policy, locals, key hash, nodeUpdate and modifier setters. Keep this
                    // order when adding nodes.
                    if (composer.j() == null) {
                        // When composer.j() is null, ComposablesKt.a() runs and a
                        // NullPointerException is thrown if it returns.
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = c.a.f_3
                    Updater.b(composer, setMeasurePolicy, outerPolicy)
                    val setLocals = c.a.e_2
                    Updater.b(composer, setLocals, outerLocals)
                    val setKeyHash = c.a.g
                    Updater.b(composer, setKeyHash, outerKeyHash)
                    val nodeUpdate = c.a.h
                    Updater.a(composer, nodeUpdate)
                    val setModifier = c.a.d_3
                    Updater.b(composer, setModifier, outerModifier)
                    // The inner box holds only the TintedBackdrop and takes its modifier from
                    // ModifierProvider rather than the base modifier.
                    val innerModifier = ModifierProvider.INSTANCE.modifier()
                    val innerPolicy = BoxKt.c(topStart, false)
                    val innerKeyHash = composer.l().hashCode()
                    val innerLocals = composer.n()
                    val innerMaterialized = ComposedModifierKt.c(composer, innerModifier)
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    Updater.b(composer, setMeasurePolicy, innerPolicy)
                    Updater.b(composer, setLocals, innerLocals)
                    // Takes the place of the separate key-hash and nodeUpdate calls used for the
                    // outer box, with the same setter and update values.
                    NodeOutlines.setCompositeKeyHash(innerKeyHash, composer, setKeyHash, composer, nodeUpdate)
                    Updater.b(composer, setModifier, innerMaterialized)
                    // A null colors throws here, after the set-up of both boxes has already run.
                    val primary = colors!!.primary
                    Dp.w
                    // The backdrop is tinted with colors.primary, the same color the title uses.
                    TintedBackdropKt.TintedBackdrop(primary, null, 22.0f, 0.0f, 0.04f, composer, 24960, 10)
                    composer.r()
                    // The column fills the width of the base modifier before PaddingKt.g with
                    // 22.0f, and its children are centered horizontally.
                    val columnModifier = PaddingKt.g(SizeKt.`fillMaxWidth$default`(modifier, 0.0f, 1, null), 22.0f)
                    val centerHorizontally = AlignmentCompanion.INSTANCE.CenterHorizontally
                    val columnPolicy = ColumnKt.a(Arrangement.c, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocals = composer.n()
                    val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    Updater.b(composer, setMeasurePolicy, columnPolicy)
                    Updater.b(composer, setLocals, columnLocals)
                    NodeOutlines.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeUpdate)
                    Updater.b(composer, setModifier, columnMaterialized)
                    // The icon uses colors.textSecondary, and its content is a ThemeColorsLambda
                    // with case id 5 over the same colors, wrapped by ComposableLambdaKt.b with
                    // the fixed key 1899265523.
                    AccentIconKt.AccentIcon(
                        colors.textSecondary,
                        null,
                        40.0f,
                        false,
                        ComposableLambdaKt.b(1899265523, ThemeColorsLambda(colors, 5), composer),
                        composer,
                        24960,
                        10
                    )
                    SpacerKt.d(composer, SizeKt.d(modifier, 10.0f))
                    val typographyLocal = TypographyKt.a
                    val titleStyle = (composer.k(typographyLocal) as Typography).g
                    val titleWeight = FontWeight.Bold
                    // Title is bold in colors.primary; a null title is passed on as is.
                    TextKt.b(
                        title, null, colors.primary, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 1572864, 0, 131002
                    )
                    // The subtitle's Typography comes from Outlines.spacerThenRead with the base
                    // modifier and 3.0f; it is drawn in textSecondary with TextAlign.b applied to
                    // TextAlignConstants.alignment.
                    val subtitleStyle = (Outlines.spacerThenRead(modifier, 3.0f, composer, typographyLocal) as Typography).l
                    TextKt.b(
                        subtitle, null, colors.textSecondary, 0L, null, null, null, 0L, null,
                        TextAlign.b(TextAlignConstants.alignment), 0L, 0, false, 0, 0, null, subtitleStyle, composer,
                        0, 0, 130042
                    )
                    // Each of the three node set-ups in this case is followed by one composer.r():
                    // the inner box's comes after TintedBackdrop, and these two follow the column
                    // and the outer box, so adding or removing a node must keep that count
                    // matched.
                    composer.r()
                    composer.r()
                } else {
                    composer.C()
                }
                return Unit
            }

            4 -> {
                val content = first as UiState.Content?
                val firstCallback = third as Function0<*>?
                val secondCallback = second as Function0<*>?
                UiStateContentKt.UiStateContent(
                    content,
                    firstCallback,
                    secondCallback,
                    composerValue as Composer?,
                    ComposeFlags.updateChangedFlags(1)
                )
                return Unit
            }

            5 -> {
                val text = first as String?
                val badge = second as String?
                val icon = third as IconSpec?
                IconTextRowKt.IconTextRow(
                    icon,
                    text,
                    badge,
                    composerValue as Composer?,
                    ComposeFlags.updateChangedFlags(55)
                )
                return Unit
            }

            6 -> {
                val key = first as String?
                val path = second as String?
                val image = third as DashboardImage?
                DashboardImageViewKt.DashboardImageView(
                    key,
                    path,
                    image,
                    composerValue as Composer?,
                    ComposeFlags.updateChangedFlags(1)
                )
                return Unit
            }

            7 -> {
                val url = first as String?
                val onClose = third as Function0<*>?
                val modifier = second as Modifier?
                PaymentWebView.Content(
                    url,
                    onClose,
                    modifier,
                    composerValue as Composer?,
                    ComposeFlags.updateChangedFlags(1)
                )
                return Unit
            }

            8 -> {
                val account = first as PayoutAccount?
                val firstAction = third as Function0<*>?
                val secondAction = second as Function0<*>?
                WithdrawalScreens.AccountActions(
                    account,
                    firstAction,
                    secondAction,
                    composerValue as Composer?,
                    ComposeFlags.updateChangedFlags(1)
                )
                return Unit
            }
        }

        // Any caseId not matched above reaches this list: first is ThemeColors, second the title,
        // third the items, each of which must be a String or null.
        val colors = first as ThemeColors?
        val title = second as String?
        val items = third as List<*>?
        val composer = composerValue as Composer
        val flags = changed as Int
        // Same gate on changed as case 3.
        if (composer.p(flags and 1, (flags and 3) != 2)) {
            ComposerFlags.flag
            Dp.w
            val modifier = Modifier.a.v
            // One column from the base modifier through PaddingKt.g at 18.0f with children aligned
            // Start; the title is bold textPrimary, followed by a 12.0f spacer.
            val columnModifier = PaddingKt.g(modifier, 18.0f)
            val columnPolicy = ColumnKt.a(Arrangement.c, AlignmentCompanion.INSTANCE.Start, composer, 0)
            val columnKeyHash = composer.l().hashCode()
            val columnLocals = composer.n()
            val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
            val constructor = c.a.b_3
            if (composer.j() == null) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.A()
            if (composer.f()) {
                composer.x(constructor)
            } else {
                composer.o()
            }
            Updater.b(composer, c.a.f_3, columnPolicy)
            Updater.b(composer, c.a.e_2, columnLocals)
            Updater.b(composer, c.a.g, columnKeyHash)
            Updater.a(composer, c.a.h)
            Updater.b(composer, c.a.d_3, columnMaterialized)
            val titleStyle = (composer.k(TypographyKt.a) as Typography).h
            val titleWeight = FontWeight.Bold
            TextKt.b(
                title, null, colors!!.textPrimary, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composer, 1572864, 0, 131002
            )
            SpacerKt.d(composer, SizeKt.d(modifier, 12.0f))
            // This call before the loop pairs with the composer.E() after it; each item also gets
            // its own K and E call.
            composer.K(334075085)
            // items!! throws on null, and an empty list leaves only the title and spacer. Each
            // item is one row: a badge box with its number, an 11.0f spacer, then the text.
            items!!.forEachIndexed { index, item ->
                val text = item as String?
                val top = AlignmentCompanion.INSTANCE.Top
                val rowPolicy = RowKt.a(Arrangement.a, top, composer, 48)
                ComposerFlags.flag
                val rowKeyHash = composer.l().hashCode()
                val rowLocals = composer.n()
                val rowMaterialized = ComposedModifierKt.c(composer, modifier)
                val rowConstructor = c.a.b_3
                if (composer.j() == null) {
                    ComposablesKt.a()
                    throw NullPointerException()
                }
                composer.A()
                if (composer.f()) {
                    composer.x(rowConstructor)
                } else {
                    composer.o()
                }
                val setMeasurePolicy = c.a.f_3
                Updater.b(composer, setMeasurePolicy, rowPolicy)
                val setLocals = c.a.e_2
                Updater.b(composer, setLocals, rowLocals)
                val setKeyHash = c.a.g
                Updater.b(composer, setKeyHash, rowKeyHash)
                val nodeUpdate = c.a.h
                Updater.a(composer, nodeUpdate)
                val setModifier = c.a.d_3
                Updater.b(composer, setModifier, rowMaterialized)
                // The badge background is colors.highlight at alpha 0.16 with the other channels
                // unchanged, while the number text uses full highlight, so it stands on a faint
                // tint of its own color.
                val badgeModifier = BackgroundKt.`background_bw27NRU$default`(
                    ClipKt.f(SizeKt.f(modifier, 20.0f), RoundedCornerShapeKt.a),
                    Color.`copy_wmQWz5c$default`(colors.highlight, 0.16f, 0.0f, 0.0f, 0.0f, 14, null),
                    null,
                    2,
                    null
                )
                val badgePolicy = BoxKt.c(AlignmentCompanion.INSTANCE.Center, false)
                val badgeKeyHash = composer.l().hashCode()
                val badgeLocals = composer.n()
                val badgeMaterialized = ComposedModifierKt.c(composer, badgeModifier)
                if (composer.j() == null) {
                    ComposablesKt.a()
                    throw NullPointerException()
                }
                composer.A()
                if (composer.f()) {
                    composer.x(rowConstructor)
                } else {
                    composer.o()
                }
                Updater.b(composer, setMeasurePolicy, badgePolicy)
                Updater.b(composer, setLocals, badgeLocals)
                NodeOutlines.setCompositeKeyHash(badgeKeyHash, composer, setKeyHash, composer, nodeUpdate)
                Updater.b(composer, setModifier, badgeMaterialized)
                // index is zero-based, so the first item shows "1" and the fifth "5".
                val number = (index + 1).toString()
                val typographyLocal = TypographyKt.a
                val numberStyle = (composer.k(typographyLocal) as Typography).o
                val numberWeight = FontWeight.Bold
                TextKt.b(
                    number, null, colors.highlight, 0L, null, numberWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, numberStyle, composer, 1572864, 0, 131002
                )
                composer.r()
                SpacerKt.d(composer, SizeKt.i(11.0f))
                val itemStyle = (composer.k(typographyLocal) as Typography).k
                val itemColor = colors.textSecondary
                // Weight 1.0f gives the item text the row width left after the badge and spacer.
                TextKt.b(
                    text, `weight$default`(RowScopeInstance.a, modifier, 1.0f, false, 2, null), itemColor,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemStyle, composer, 0, 0, 131064
                )
                composer.r()
                // Only items before the last get a 10.0f spacer below them; with three items,
                // spacers follow items 1 and 2. Each branch passes its own constant to composer.K
                // before the shared composer.E().
                if (index != items.size - 1) {
                    composer.K(-72986097)
                    SpacerKt.d(composer, SizeKt.d(modifier, 10.0f))
                } else {
                    composer.K(-102624608)
                }
                composer.E()
            }
            composer.E()
            composer.r()
            ComposerFlags.flag
        } else {
            composer.C()
        }
        return Unit
    }
}
