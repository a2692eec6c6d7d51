/*
 * Two indicator composables that fill the modifier's max size and hand vp.b a drawing block kept
 * in the composer's slot. The block is rebuilt only when the slot holds Composer.a.a or the flags
 * mark color, center or radius as changed; otherwise the stored block is reused. Each composable
 * ends by storing a restart lambda in group.W()?.d, carrying the original changed and defaults
 * plus the values actually used.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object IndicatorComponents {

  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun TrackIndicator(
    scale: Float,
    intensity: Float,
    changed: Int,
    defaults: Int,
    color: Long,
    center: Long,
    composer: Composer,
    modifier: Modifier,
  ) {
    var scaleUsed = scale
    var centerUsed = center
    val group = composer.h(1536493480)
    // Compose change tracking of the parameters.
    var dirty = (if (group.e(color)) 4 else 2) or changed or (if (group.J(modifier)) 32 else 16)
    val centerDefault = defaults and 4
    if (centerDefault != 0) {
      dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
      dirty = dirty or (if (group.e(centerUsed)) 256 else 128)
    }
    val flags = dirty or 0xc00
    // 0x2493 is 9363, so the body is skipped only when bit 0 is clear and bits 1, 4, 7, 10 and 13
    // are all set; the 0xc00 above always sets bit 10.
    if (group.p(flags and 1, (flags and 0x2493) != 9362)) {
      if (centerDefault != 0) {
        // two floats (0.88, 0.15) packed into one long
        centerUsed = (0.88f.toRawBits().toLong() shl 32) or (0xffffffffL and 0.15f.toRawBits().toLong())
      }
      val filled = n05.`fillMaxSize$default`(modifier, 0.0f, 1, null)
      val invalid = (if ((flags and 0x380) == 256) 1 else 0) or (if ((flags and 0xe) != 4) 0 else 1)
      var onDraw = group.v()
      if (invalid != 0 || onDraw === Composer.a.a) {
        val block = u92(centerUsed, 0.75f, color, intensity)
        group.q(block)
        onDraw = block
      }
      vp.b(filled, onDraw as m32<Any?, Unit>, group, 0)
      // The scale argument never reaches drawing; 0.75 goes to the block and to the restart
      // lambda.
      scaleUsed = 0.75f
    } else {
      group.C()
    }
    group.W()?.d = v92(scaleUsed, intensity, changed, defaults, color, centerUsed, modifier)
  }

  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun AnimatedTrackIndicator(
    color: Long,
    modifier: Modifier,
    radius: Float,
    scale: Float,
    intensity: Float,
    composer: Composer,
    changed: Int,
    defaults: Int,
  ) {
    // Defaults: modifier becomes Modifier.a.v and radius becomes 26. The scale used is always 1.0.
    var modifierUsed = modifier
    var radiusUsed = radius
    var scaleUsed = scale
    val group = composer.h(131950391)
    // Compose change tracking of the parameters.
    var dirty = if ((changed and 6) == 0) (if (group.e(color)) 4 else 2) or changed else changed
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
      dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
      dirty = dirty or (if (group.J(modifierUsed)) 32 else 16)
    }
    val radiusDefault = defaults and 4
    if (radiusDefault != 0) {
      dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
      dirty = dirty or (if (group.c(radiusUsed)) 256 else 128)
    }
    val flags = dirty or 0xc00
    if (group.p(flags and 1, (flags and 0x2493) != 9362)) {
      if (modifierDefault != 0) {
        modifierUsed = Modifier.a.v
      }
      if (radiusDefault != 0) {
        radiusUsed = 26.0f
      }
      val filled = n05.`fillMaxSize$default`(modifierUsed, 0.0f, 1, null)
      val invalid = (if ((flags and 0xe) == 4) 1 else 0) or (if ((flags and 0x380) != 256) 0 else 1)
      var onDraw = group.v()
      if (invalid != 0 || onDraw === Composer.a.a) {
        val block = w92(color, intensity, radiusUsed, 1.0f)
        group.q(block)
        onDraw = block
      }
      vp.b(filled, onDraw as m32<Any?, Unit>, group, 0)
      scaleUsed = 1.0f
    } else {
      group.C()
    }
    group.W()?.d = x92(color, modifierUsed, radiusUsed, scaleUsed, intensity, changed, defaults)
  }
}
