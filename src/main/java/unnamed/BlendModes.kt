/*
 * Translates the app's integer blend-mode constants into the two platform enums used for drawing.
 * toBlendMode has a branch for 29 constants for android.graphics.BlendMode, and toPorterDuffMode
 * has a branch for 18 that PorterDuff.Mode can express. Both are stateless lookups with no call
 * order to keep, and any unmatched integer yields SRC_OVER instead of throwing.
 */
package unnamed

import android.graphics.BlendMode

/**
 * Maps the integer blend-mode values from [BlendModeConstants] to the
 * platform [BlendMode] / [android.graphics.PorterDuff.Mode] values.
 */
object BlendModes {

    /** Maps values to [BlendMode]; unknown values fall back to SRC_OVER. */
    fun toBlendMode(mode: Int): BlendMode {
        // Branches are tested top to bottom, so if two BlendModeConstants values ever shared an
        // integer the earlier branch would win; for example a value equal to both SRC and DST
        // would return BlendMode.SRC.
        return when (mode) {
            BlendModeConstants.Clear -> BlendMode.CLEAR
            BlendModeConstants.SRC -> BlendMode.SRC
            BlendModeConstants.DST -> BlendMode.DST
            BlendModeConstants.SRC_OVER -> BlendMode.SRC_OVER
            BlendModeConstants.DST_OVER -> BlendMode.DST_OVER
            BlendModeConstants.SRC_IN -> BlendMode.SRC_IN
            BlendModeConstants.DST_IN -> BlendMode.DST_IN
            BlendModeConstants.SRC_OUT -> BlendMode.SRC_OUT
            BlendModeConstants.DST_OUT -> BlendMode.DST_OUT
            BlendModeConstants.SRC_ATOP -> BlendMode.SRC_ATOP
            BlendModeConstants.DST_ATOP -> BlendMode.DST_ATOP
            BlendModeConstants.XOR -> BlendMode.XOR
            BlendModeConstants.PLUS -> BlendMode.PLUS
            // Here MODULATE keeps its own BlendMode member, unlike toPorterDuffMode, which sends
            // it to MULTIPLY.
            BlendModeConstants.MODULATE -> BlendMode.MODULATE
            BlendModeConstants.SCREEN -> BlendMode.SCREEN
            BlendModeConstants.OVERLAY -> BlendMode.OVERLAY
            BlendModeConstants.DARKEN -> BlendMode.DARKEN
            BlendModeConstants.LIGHTEN -> BlendMode.LIGHTEN
            BlendModeConstants.COLOR_DODGE -> BlendMode.COLOR_DODGE
            BlendModeConstants.COLOR_BURN -> BlendMode.COLOR_BURN
            BlendModeConstants.HARD_LIGHT -> BlendMode.HARD_LIGHT
            BlendModeConstants.SOFT_LIGHT -> BlendMode.SOFT_LIGHT
            BlendModeConstants.DIFFERENCE -> BlendMode.DIFFERENCE
            BlendModeConstants.EXCLUSION -> BlendMode.EXCLUSION
            BlendModeConstants.MULTIPLY -> BlendMode.MULTIPLY
            BlendModeConstants.HUE -> BlendMode.HUE
            BlendModeConstants.SATURATION -> BlendMode.SATURATION
            BlendModeConstants.COLOR -> BlendMode.COLOR
            BlendModeConstants.LUMINOSITY -> BlendMode.LUMINOSITY
            else -> BlendMode.SRC_OVER
        }
    }

    /**
     * Maps values to [android.graphics.PorterDuff.Mode]. MODULATE maps to
     * MULTIPLY; modes without a counterpart fall back to SRC_OVER.
     */
    fun toPorterDuffMode(mode: Int): android.graphics.PorterDuff.Mode {
        // android.graphics.BlendMode exists only from API level 29, while PorterDuff.Mode is
        // available on earlier levels too, so this mapping covers the smaller shared set.
        return when (mode) {
            BlendModeConstants.Clear -> android.graphics.PorterDuff.Mode.CLEAR
            BlendModeConstants.SRC -> android.graphics.PorterDuff.Mode.SRC
            BlendModeConstants.DST -> android.graphics.PorterDuff.Mode.DST
            BlendModeConstants.SRC_OVER -> android.graphics.PorterDuff.Mode.SRC_OVER
            BlendModeConstants.DST_OVER -> android.graphics.PorterDuff.Mode.DST_OVER
            BlendModeConstants.SRC_IN -> android.graphics.PorterDuff.Mode.SRC_IN
            BlendModeConstants.DST_IN -> android.graphics.PorterDuff.Mode.DST_IN
            BlendModeConstants.SRC_OUT -> android.graphics.PorterDuff.Mode.SRC_OUT
            BlendModeConstants.DST_OUT -> android.graphics.PorterDuff.Mode.DST_OUT
            BlendModeConstants.SRC_ATOP -> android.graphics.PorterDuff.Mode.SRC_ATOP
            BlendModeConstants.DST_ATOP -> android.graphics.PorterDuff.Mode.DST_ATOP
            BlendModeConstants.XOR -> android.graphics.PorterDuff.Mode.XOR
            // PorterDuff names the PLUS operation ADD, so the member name differs while the
            // constant is the same.
            BlendModeConstants.PLUS -> android.graphics.PorterDuff.Mode.ADD
            BlendModeConstants.SCREEN -> android.graphics.PorterDuff.Mode.SCREEN
            BlendModeConstants.OVERLAY -> android.graphics.PorterDuff.Mode.OVERLAY
            BlendModeConstants.DARKEN -> android.graphics.PorterDuff.Mode.DARKEN
            BlendModeConstants.LIGHTEN -> android.graphics.PorterDuff.Mode.LIGHTEN
            // No branch here matches any constant from COLOR_DODGE through LUMINOSITY in
            // toBlendMode, MULTIPLY among them, so for example BlendModeConstants.HUE resolves to
            // SRC_OVER.
            BlendModeConstants.MODULATE -> android.graphics.PorterDuff.Mode.MULTIPLY
            else -> android.graphics.PorterDuff.Mode.SRC_OVER
        }
    }
}
