package unnamed

/**
 * Colours of the app theme.
 */
data class AppColors(
    val primary: Color2,
    val secondary: Color2,
    val accent: Color2,
    val background: Color2,
    val text: Color2,
    val surface: Color2 = Color2.DefaultSurface,
    /** Border — 8% text opacity */
    val border: Color2 = text.copy(alpha = 0.08f),
    /** Text muted — 55% text opacity */
    val textMuted: Color2 = text.copy(alpha = 0.55f),
    val success: Color2 = secondary,
    val danger: Color2 = ColorSpaceUtil.fromArgb(0xFFB3261E),
    val primaryDeep: Color2 = ColorSpaceUtil.fromArgb(0xFF0B2E21),
    /** Accent border — 45% accent opacity */
    val accentBorder: Color2 = accent.copy(alpha = 0.45f),
    val walletMainTop: Color2 = ColorSpaceUtil.fromArgb(0xFFFDF1D6),
    val walletMainBottom: Color2 = ColorSpaceUtil.fromArgb(0xFFFFFDF8),
    val walletProfitTop: Color2 = ColorSpaceUtil.fromArgb(0xFFE3F0E4),
    val walletProfitBottom: Color2 = ColorSpaceUtil.fromArgb(0xFFFAFDFA),
    val walletReferralTop: Color2 = ColorSpaceUtil.fromArgb(0xFFF6EBD2),
    val walletReferralBottom: Color2 = ColorSpaceUtil.fromArgb(0xFFFDFAF3),
    val walletMainIcon: Color2 = ColorSpaceUtil.fromArgb(0xFFD99A22),
    val walletProfitIcon: Color2 = ColorSpaceUtil.fromArgb(0xFF2E7D46),
    val walletReferralIcon: Color2 = ColorSpaceUtil.fromArgb(0xFF8A6A1F),
)
