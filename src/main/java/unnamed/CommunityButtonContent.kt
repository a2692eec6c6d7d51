/*
 * Composes one community-button row: a 38-unit leading slot, a weighted text column with the label
 * and an optional caption, then a 19-unit chevron tinted colors.textSecondary. The leading slot
 * shows button.icon or, when that is null, a box tinted with contentColor holding icon. The row,
 * the fallback box and the column are each emitted in the same order: compute policy, key hash,
 * locals and materialized modifier, start the node, apply the setters, then close it with
 * composer.r().
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.c
import androidx.compose.ui.text.font.FontWeight
import com.app.beenoor.data.network.models.CommunityButton

/** Row content of a community button: icon, label with optional caption, and a trailing chevron. */
class CommunityButtonContent(
  @JvmField val button: CommunityButton,
  @JvmField val contentColor: Long,
  @JvmField val colors: RankColors,
  @JvmField val icon: ImageVector,
) : a42<Any?, Any?, Any?> {

  /**
   * p1 is the Composer and p2 the changed bitmask; the result is always Unit.
   */
  override fun invoke(p1: Any?, p2: Any?): Any {
    val composer = p1 as Composer
    val changed = p2 as Int
    // With changed = 2 the second argument is false; with 0 or 3 it is true. When composer.p
    // rejects the call, only composer.C() runs.
    if (composer.p(changed and 1, (changed and 3) != 2)) {
      val base = Modifier.a.v
      // Row node.
      val rowModifier = kt3.h(base, 15.0f, 14.0f)
      val rowPolicy = nk4.a(zl.a, Alignment.a.k, composer, 48)
      val rowKeyHash = composer.l().hashCode()
      val rowLocals = composer.n()
      val rowMaterialized = gp0.c(composer, rowModifier)
      val constructor = c.a.b
      // A null composer.j() ends emission with bo0.a() and then a NullPointerException; the same
      // check comes before each node.
      if (composer.j() == null) {
        bo0.a()
        throw NullPointerException()
      }
      composer.A()
      // Only when composer.f() is true is constructor passed to composer.x; otherwise composer.o()
      // is called.
      if (composer.f()) {
        composer.x(constructor)
      } else {
        composer.o()
      }
      // The setters run in this order for the row; the box and the column repeat it, with wn3.l
      // covering the key-hash pair.
      val setMeasurePolicy = c.a.f
      dx5.b(composer, setMeasurePolicy, rowPolicy)
      val setLocals = c.a.e
      dx5.b(composer, setLocals, rowLocals)
      val setKeyHash = c.a.g
      dx5.b(composer, setKeyHash, rowKeyHash)
      val applyKeyHash = c.a.h
      dx5.a(composer, applyKeyHash)
      val setModifier = c.a.d
      dx5.b(composer, setModifier, rowMaterialized)
      // Icon, or a tinted box with the fallback icon.
      if (button.icon != null) {
        composer.K(-1994231718)
        // Both branches size the leading slot with n05.f(base, 38.0f) and dk4.a.
        b05.a(button.icon, null, y19.f(n05.f(base, 38.0f), dk4.a), ContentScale.a.b, composer, 1572912)
        composer.E()
      } else {
        composer.K(-1993899088)
        val sized = n05.f(base, 38.0f)
        val color = contentColor
        // Alpha 0.12 with mask 14 leaves the red, green and blue of contentColor unchanged, so the
        // box is a 12% alpha wash of that color, while the icon inside uses it at full strength.
        val boxModifier =
          BackgroundModifiers.a(sized, Color.`copy_wmQWz5c$default`(color, 0.12f, 0.0f, 0.0f, 0.0f, 14, null), dk4.a)
        val boxPolicy = iz.c(Alignment.a.e, false)
        val boxKeyHash = composer.l().hashCode()
        val boxLocals = composer.n()
        val boxMaterialized = gp0.c(composer, boxModifier)
        if (composer.j() == null) {
          bo0.a()
          throw NullPointerException()
        }
        composer.A()
        if (composer.f()) {
          composer.x(constructor)
        } else {
          composer.o()
        }
        dx5.b(composer, setMeasurePolicy, boxPolicy)
        dx5.b(composer, setLocals, boxLocals)
        wn3.l(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
        dx5.b(composer, setModifier, boxMaterialized)
        val iconModifier = n05.f(base, 19.0f)
        pc2.a(icon, null, iconModifier, color, composer, 432, 0)
        composer.r()
        composer.E()
      }
      ym3.d(composer, n05.i(13.0f))
      // Text column.
      val columnModifier = `weight$default`(rk4.a, base, 1.0f, false, 2, null)
      val columnPolicy = hf0.a(zl.c, Alignment.a.m, composer, 0)
      val columnKeyHash = composer.l().hashCode()
      val columnLocals = composer.n()
      val columnMaterialized = gp0.c(composer, columnModifier)
      if (composer.j() == null) {
        bo0.a()
        throw NullPointerException()
      }
      composer.A()
      if (composer.f()) {
        composer.x(constructor)
      } else {
        composer.o()
      }
      dx5.b(composer, setMeasurePolicy, columnPolicy)
      dx5.b(composer, setLocals, columnLocals)
      wn3.l(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
      dx5.b(composer, setModifier, columnMaterialized)
      val label = button.label
      val typography = xu5.a
      val labelStyle = (composer.k(typography) as Typography).k
      val labelWeight = FontWeight.SemiBold
      bk5.b(label, null, colors.textPrimary, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        labelStyle, composer, 1572864, 0, 131002)
      // The caption is emitted only when b95.u(button.caption) is false. Each outcome opens a
      // group with its own key through composer.K, and both are closed by the composer.E() below.
      if (!b95.u(button.caption)) {
        composer.K(509608746)
        val caption = button.caption
        val captionStyle = (composer.k(typography) as Typography).o
        bk5.b(caption, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          captionStyle, composer, 0, 0, 131066)
      } else {
        composer.K(489808147)
      }
      composer.E()
      composer.r()
      val chevron = qa0.a()
      val chevronTint = colors.textSecondary
      pc2.a(chevron, null, n05.f(base, 19.0f), chevronTint, composer, 432, 0)
      composer.r()
    } else {
      composer.C()
    }
    return Unit
  }
}
