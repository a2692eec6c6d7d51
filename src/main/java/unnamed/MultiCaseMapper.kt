/*
 * Converts one value into another using a conversion chosen by the mode fixed at construction.
 * Each invoke switches on mode and casts the argument to the type that case expects, so the wrong
 * type throws ClassCastException. Some cases only cast and return Unit. Others unpack packed bits
 * or rebuild style objects from saved lists through the Savers restorers, and any mode outside 0
 * to 27 takes the final branch.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import kotlin.reflect.KClass

class MultiCaseMapper(val mode: Int) : Mapper<Any?, Any?> {
  // selects the identity mapping (mode 9)
  constructor(token: IdentityToken) : this(9)

  override fun invoke(p: Any?): Any? {
    return when (mode) {
      0 -> {
        val it = p as PropertyReceiver

        Unit
      }

      1 -> {
        // Only a ContextWrapper yields its base context; any other Context gives null.
        val it = p as Context

        (it as? ContextWrapper)?.baseContext
      }

      2 -> {
        true
      }

      3 -> {
        val it = p as Long

        Unit
      }

      4 -> {
        val it = p as LayoutElement.PlacementScope

        Unit
      }

      5 -> {
        val node = p as VisitableNode
        val it = node as TrackedNode
        // Clears the pending flag before asking the owner for an update, then reports false.
        it.pendingUpdate = false
        NodeAccess.requireOwner(it).requestUpdate()
        false
      }

      6 -> {
        val it = p as IdHolder

        it.target.id
      }

      7 -> {
        val it = p as ContextConsumer

        it.consume(ContentAlphaLocal).resolve()
      }

      8 -> {
        val it = p as Throwable

        true
      }

      9 -> {
        val it = p as ValueNode

        it
      }

      10 -> {
        val it = p as KeyValuePair

        "${it.key}=${it.value}"
      }

      11 -> {
        val it = p as PropertyReceiver

        ReceiverActions.configure(it)
        Unit
      }

      12 -> {
        val it = p as LayerConfig
        // Resets the layer, then marks it configured and stores the snapshot of fresh options that
        // have enabled set.
        it.reset(0)
        val b = LayerOptions()
        b.enabled = true
        it.configured = true
        it.appliedSnapshot = b.snapshot

        Unit
      }

      13 -> {
        val it = p as LayerOptions

        Unit
      }

      14 -> {
        val it = p as PathEntry

        PathFilter.keepPath(it.path)
      }

      15 -> {
        val it = p as List<*>
        // Expects two saved entries, each restored through the unit saver; a null entry throws
        // from the non-null assertion.
        val restore = Savers.unitSaver.restore
        val arg1 = Indent(
            it[0]?.let { v -> restore.invoke(v) as UnitValue }!!,
            it[1]?.let { v -> restore.invoke(v) as UnitValue }!!
        )

        arg1
      }

      16 -> {
        val it = p as Float

        ShiftValue(it)
      }

      17 -> {
        val it = p as List<*>
        // The first two entries are restored as a color and an offset, and the third is read as a
        // Float; any null entry throws.
        val arg1 = ShadowSpec(
            it[0]?.let { v -> Savers.ColorRestore.instance.invoke(v) as ColorValue }!!,
            it[1]?.let { v -> Savers.offsetSaver.restore.invoke(v) as PackedOffset }!!,
            (it[2] as Float?)!!
        )

        arg1
      }

      18 -> {
        val it = p as Int

        DirectionValue(it)
      }

      19 -> {
        val it = p as Int

        StyleCode(it)
      }

      20 -> {
        // Slots 0 to 2 and slot 7 must be non-null. Slot 6 is asserted after the false check, so a
        // stored false there throws too. Slots 3, 4, 5 and 8 may come back null.
        val it = p as List<*>
        // a stored false stands for an absent optional value
        val arg1 = ParagraphSpec(
            it[0]?.let { v -> Savers.alignSaver.restore.invoke(v) as AlignValue }!!,
            it[1]?.let { v -> Savers.directionSaver.restore.invoke(v) as DirectionValue }!!,
            it[2]?.let { v -> Savers.unitSaver.restore.invoke(v) as UnitValue }!!,
              it[3].takeIf { v -> v != false }?.let { v -> (Savers.indentSaver.restore as Mapper<Any?, Any?>).invoke(v) as Indent },
              it[4].takeIf { v -> v != false }?.let { v -> (PlatformSavers.platformStyleSaver.restore as Mapper<Any?, Any?>).invoke(v) as PlatformStyle },
              it[5].takeIf { v -> v != false }?.let { v -> (Savers.lineHeightStyleSaver.restore as Mapper<Any?, Any?>).invoke(v) as LineHeightSpec },
              it[6].takeIf { v -> v != false }?.let { v -> (PlatformSavers.lineBreakSaver.restore as Mapper<Any?, Any?>).invoke(v) as LineBreakValue }!!,
            it[7]?.let { v -> Savers.hyphenSaver.restore.invoke(v) as HyphenValue }!!,
              it[8].takeIf { v -> v != false }?.let { v -> (PlatformSavers.motionSaver.restore as Mapper<Any?, Any?>).invoke(v) as MotionSpec }
        )

        arg1
      }

      21 -> {
        val it = p as List<*>
        // Slot 0 holds the padding flag; slot 1 is restored as an emoji match and must be neither
        // null nor false.
        val includePadding = (it[0] as Boolean?)!!
        val arg1 = PlatformStyle(
            it[1].takeIf { v -> v != false }?.let { v -> (PlatformSavers.emojiMatchSaver.restore as Mapper<Any?, Any?>).invoke(v) as EmojiMatch }!!,
            includePadding
        )

        arg1
      }

      22 -> {
        val it = p as KClass<*>

        (SerializerLookup.find(it) ?: (if (it.java.isInterface) InterfaceSerializer(it) else null))?.let {
            SerializerWrappers.nullable(it)
          }
      }

      23 -> {
        val it = p as CharSequence

        it.toString()
      }

      24 -> {
        val state = p as TextFieldSelection
        val layout = state.layoutResult
        // With no layout the result is null; otherwise the delete length is the next word offset
        // minus the selection end, e.g. 12 minus 7 gives 5.
        val offsetToSnap = layout?.let { with(state) { it.getNextWordOffsetForLayout() } }

        // the selection end sits in the low 32 bits
        offsetToSnap?.let { DeleteSurroundingCommand(0, it - (state.selection and 4294967295).toInt()) }
      }

      25 -> {
        val layout = p as LayoutResult

        Unit
      }

      26 -> {
        val it = p as Vector1D

        Dp(it.value)
      }

      27 -> {
        val direction = p as PackedOffset

        // The high 32 bits hold the first float's bits and the low 32 bits the second's.
        Vector2D(Float.fromBits((direction.packedValue shr 32).toInt()), Float.fromBits((direction.packedValue and 4294967295).toInt()))
      }

      else -> {
        val startPoint = p as Vector2D

        // Rounds each coordinate, clamps negatives to 0 and packs the first into the high 32 bits;
        // e.g. (3.6, -2.2) rounds to 4 and -2, so 4 and 0 are packed.
        PackedIntOffset(((Math.round(startPoint.v1).takeIf { it >= 0 } ?: 0).toLong() shl 32) or ((Math.round(startPoint.v2).takeIf { it >= 0 } ?: 0).toLong() and 4294967295))
      }
    }
  }
}
