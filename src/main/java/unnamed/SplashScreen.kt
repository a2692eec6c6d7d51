/*
 * Composes a splash screen: a full-size box in the theme background holds a glow layer and a
 * column with the logo, a spacer and three pulsing dots. A remembered Boolean state starts false
 * and is handed to a remembered SplashRevealEffect run as a launched effect. While the state is
 * false the logo sits at 0.92 scale and fully transparent, and when it turns true scale and fade
 * animate to 1. The fade value also feeds SplashDots as an alpha multiplier, so the dots appear
 * with the logo.
 */
package unnamed

import com.app.beenoor.R
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background

@Suppress("UNCHECKED_CAST")
fun BrandSplash(i: Int, composer: Composer, modifier: Modifier2) {
    val w = composer.startRestartGroup(795707948)
    val applier = w.applier
    val dirty = i or 6
    val restartModifier: Modifier2
    if (w.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val colors = w.consume(LocalColors) as RankColors
        // Remembering the state and the effect returns the same objects on recomposition; creating
        // them anew would put the splash back to hidden.
        var remembered = w.rememberedValue()
        val empty = Composer.Empty
        if (remembered === empty) {
            remembered = mutableStateOf(false)
            w.updateRememberedValue(remembered)
        }
        val splashVisibleState = remembered as MutableState<Boolean>
        var effect = w.rememberedValue()
        if (effect === empty) {
            effect = SplashRevealEffect(splashVisibleState, null)
            w.updateRememberedValue(effect)
        }
        runLaunchedEffect(w, effect as Function2<Any?, Any?, Any?>, Unit)
        // The target switches between 0.92 and 1 over a 320 ms tween; for example the logo starts
        // at 220 × 0.92 ≈ 202 units and grows to 220.
        val splashScale = animateFloatAsState(
            if (splashVisibleState.value) 1.0f else 0.92f,
            tween(320),
            0.0f, "splashScale", null, w, 3120, 20
        )
        // The fade runs for 260 ms, so it finishes before the 320 ms scale and the logo is fully
        // opaque while still growing.
        val splashFade = animateFloatAsState(
            if (splashVisibleState.value) 1.0f else 0.0f,
            tween(260),
            0.0f, "splashFade", null, w, 3120, 20
        )
        val base = Modifier2
        // The outer box fills the screen, paints the theme background and centers its children.
        val backgroundModifier = base.fillMaxSize().background(colors.background)
        val outerPolicy = boxMeasurePolicy(Alignments.Center, false)
        val outerKeyHash = w.keyHash.hashCode()
        val outerLocals = w.currentScopeLocals()
        val outerModifier = materializeModifier(w, backgroundModifier)
        val constructor = androidx.compose.ui.node.c.a.b_3
        // applier is read once at the start, so this one value guards all three nodes.
        if (applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        w.startReusableNode()
        if (w.isInserting) {
            w.createNode(constructor)
        } else {
            w.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.c.a.f_3
        updaterSet(w, setMeasurePolicy, outerPolicy)
        val setLocals = androidx.compose.ui.node.c.a.e_2
        updaterSet(w, setLocals, outerLocals)
        val setKeyHash = androidx.compose.ui.node.c.a.g
        updaterSet(w, setKeyHash, outerKeyHash)
        val applyChanges = androidx.compose.ui.node.c.a.h
        updaterInit(w, applyChanges)
        val setModifier = androidx.compose.ui.node.c.a.d_3
        updaterSet(w, setModifier, outerModifier)

        // Glow layer behind the logo
        val glowModifier = base.fillMaxSize()
        val glowPolicy = boxMeasurePolicy(Alignments.TopStart, false)
        val glowKeyHash = w.keyHash.hashCode()
        val glowLocals = w.currentScopeLocals()
        val glowMaterialized = materializeModifier(w, glowModifier)
        if (applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        w.startReusableNode()
        if (w.isInserting) {
            w.createNode(constructor)
        } else {
            w.useNode()
        }
        updaterSet(w, setMeasurePolicy, glowPolicy)
        updaterSet(w, setLocals, glowLocals)
        setKeyHashAndInit(glowKeyHash, w, setKeyHash, w, applyChanges)
        updaterSet(w, setModifier, glowMaterialized)
        val glowColor = Color.Highlight
        // restartModifier becomes Modifier2 here, so the column gets no extra modifier and the
        // restart block receives Modifier2 rather than the caller's modifier.
        restartModifier = base
        ambientGlow(glowColor, null, 30.0f, 0.0f, 0.05f, w, 24966, 10)
        w.end(true)

        // Logo column
        val columnPolicy = columnMeasurePolicy(Arrangements.Top, Alignments.CenterHorizontally, w, 48)
        val columnKeyHash = w.keyHash.hashCode()
        val columnLocals = w.currentScopeLocals()
        val columnModifier = materializeModifier(w, restartModifier)
        if (applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        w.startReusableNode()
        if (w.isInserting) {
            w.createNode(constructor)
        } else {
            w.useNode()
        }
        updaterSet(w, setMeasurePolicy, columnPolicy)
        updaterSet(w, setLocals, columnLocals)
        setKeyHashAndInit(columnKeyHash, w, setKeyHash, w, applyChanges)
        updaterSet(w, setModifier, columnModifier)
        // The logo is sized by sizeModifier(220), scaled by splashScale and faded by splashFade,
        // and ContentScale.Fit keeps its aspect ratio inside that size.
        image(
            loadPainter(w, R.drawable.splash_logo), null,
            fade(scaled(sizeModifier(220.0f), splashScale.value), splashFade.value),
            null, ContentScale.Fit, 0.0f, null, w, 24632, 104
        )
        spacer(w, withHeight(restartModifier, 34.0f))
        SplashDots(splashFade.value, w, 0)
        w.end(true)
        w.end(true)
    } else {
        w.skipToGroupEnd()
        // When the body is skipped, the caller's modifier is kept for the restart block.
        restartModifier = modifier
    }
    val scope = w.endRestartGroup()
    if (scope != null) {
        // The restart block lets this group recompose on its own with the same modifier and flags.
        scope.restartBlock = BrandSplashRestart(restartModifier, i, 0)
    }
}

/**
 * Writing the state makes composables that read it, such as BrandSplash, recompose with new
 * animation targets.
 */
fun setSplashVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

/**
 * color is a Float used as a multiplier on each dot's alpha; BrandSplash passes splashFade.value,
 * so at fade 0 the dots are invisible.
 */
fun SplashDots(color: Float, composer: Composer, i: Int) {
    val w = composer.startRestartGroup(1977302015)
    val dirty = (if (w.changed(color)) 4 else 2) or i
    if (w.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val colors = w.consume(LocalColors) as RankColors
        // The phase loops from 0 to 3 over 1100 ms and restarts, so each whole unit of phase
        // belongs to one of the three dots.
        val phase = animateLoopFloat(
            rememberLoopTransition("splashDots", w, 0), 0.0f, 3.0f,
            infiniteRepeatable(tween(1100, easing = Easings.Pulse), RepeatMode.Restart),
            "splashDotPhase", w, 29112, 0
        )
        val rowPolicy = rowMeasurePolicy(Arrangements.spacedBy(7.0f), Alignments.CenterVertically, w, 6)
        val keyHash = w.keyHash.hashCode()
        val locals = w.currentScopeLocals()
        val base = Modifier2
        val rowModifier = materializeModifier(w, base)
        val constructor = androidx.compose.ui.node.c.a.b_3
        if (w.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        w.startReusableNode()
        if (w.isInserting) {
            w.createNode(constructor)
        } else {
            w.useNode()
        }
        updaterSet(w, androidx.compose.ui.node.c.a.f_3, rowPolicy)
        updaterSet(w, androidx.compose.ui.node.c.a.e_2, locals)
        updaterSet(w, androidx.compose.ui.node.c.a.g, keyHash)
        updaterInit(w, androidx.compose.ui.node.c.a.h)
        updaterSet(w, androidx.compose.ui.node.c.a.d_3, rowModifier)
        // This replace group wraps the boxes the loop emits and is closed by end(false) after the
        // loop, before end(true) closes the row.
        w.startReplaceGroup(1075022269)
        for (index in 0 until 3) {
            // Each dot is brightest while the looping phase passes its index
            val offset = (phase.valueState.value as Number).toFloat() - index
            var distance = 3.0f
            // For a phase between 0 and 3 and indices 0 to 2, adding 3 before the remainder keeps
            // wrapped in [0, 3), so distance takes wrapped. For example, phase 0.5 gives index 2
            // an offset of -1.5 and a distance of 1.5.
            val wrapped = (offset + 3.0f) % 3.0f
            if (!(wrapped > 3.0f)) {
                distance = wrapped
            }
            // Strength falls linearly from 1 at distance 0 to 0 at distance 1.2 and is clamped. At
            // phase 0.5, dot 0 has distance 0.5, strength ≈ 0.58 and alpha (0.58 × 0.75 + 0.25) ×
            // color ≈ 0.69 × color. Dot 2, at distance 1.5, clamps to 0 and keeps the 0.25 × color
            // floor.
            val strength = (1.0f - distance / 1.2f).coerceIn(0.0f, 1.0f)
            emptyBox(
                0, w,
                clipTo(withSize(base, 7.0f), CircleShape)
                    .background(colors.primary.copy(alpha = (strength * 0.75f + 0.25f) * color))
            )
        }
        w.end(false)
        w.end(true)
    } else {
        w.skipToGroupEnd()
    }
    val scope = w.endRestartGroup()
    if (scope != null) {
        scope.restartBlock = SplashDotsRestart(color, i, 0)
    }
}
