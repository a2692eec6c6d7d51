/*
 * Acts as a different single-argument callback for each dispatch value, chosen by a when over
 * dispatch; 0 to 28 have their own branches, and every other value falls to the last branch. Many
 * branches only cast the argument and return UnitValue.INSTANCE, so a wrong type still throws
 * while nothing else happens. Other branches restore saved values from lists, set navigation pop
 * options, configure keyframes or fades, pick a parent destination or unpack an offset. Nothing is
 * kept between calls except the fixed dispatch value.
 */
package unnamed

class LambdaDispatcher(val dispatch: Int) : Lambda1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (dispatch) {
            0 -> {
                p1 as TextLayoutSnapshot?
                return UnitValue.INSTANCE
            }
            1 -> {
                p1 as MeasuredItem.Placement?
                return UnitValue.INSTANCE
            }
            2 -> {
                p1 as FocusChange
                return UnitValue.INSTANCE
            }
            3 -> {
                p1 as PackedOffset?
                return UnitValue.INSTANCE
            }
            4 -> {
                p1 as MeasuredItem.Placement?
                return UnitValue.INSTANCE
            }
            5 -> {
                // The list's first two entries must be numbers and become the two constructor
                // arguments in order; for example, [3, 40] gives ListScrollState(3, 40).
                val bounds = p1 as List<*>
                val width = (bounds[0] as Number).toInt()
                val height = (bounds[1] as Number).toInt()
                return ListScrollState(width, height)
            }
            6 -> {
                p1 as Long
                return UnitValue.INSTANCE
            }
            7 -> {
                // This branch answers true whatever the receiver is, null included.
                p1 as SemanticsReceiver?
                return true
            }
            8 -> {
                val lifecycleOwner = p1 as ViewModelExtras
                val handle = androidx.lifecycle.x.a(lifecycleOwner)
                return SavedStateOwner.Handle(handle)
            }
            9 -> {
                p1 as StateEntry
                return UnitValue.INSTANCE
            }
            10 -> {
                val destination = p1 as Destination
                val parent = destination.parent
                // The parent is returned only when this destination is the parent's start
                // destination; a destination without a parent, or any other child, gives null.
                return if (parent != null && parent.graphDetails.startDestinationId == destination.details.id) parent else null
            }
            11 -> {
                val destination = p1 as Destination
                val route = destination.details.route
                // A null route throws here instead of being returned.
                route!!
                return route
            }
            12 -> {
                val position = p1 as NavigationOptions
                // This pops up to id 0 inclusive, and saveState is copied from a fresh
                // PopUpOptions, so it keeps that class's default value.
                position.popUpTo(0)
                val popUp = PopUpOptions()
                popUp.inclusive = true
                position.popUpInclusive = true
                position.popUpSaveState = popUp.saveState
                return UnitValue.INSTANCE
            }
            13 -> {
                val address = p1 as NavigationOptions
                // These settings are the same as dispatch 12.
                address.popUpTo(0)
                val popUp = PopUpOptions()
                popUp.inclusive = true
                address.popUpInclusive = true
                address.popUpSaveState = popUp.saveState
                return UnitValue.INSTANCE
            }
            // Dispatch 14 and 15 both return the same 700 ms fade-in.
            14 -> {
                p1 as AnimatedScope?
                return EnterTransitions.`fadeIn$default`(AnimationSpecs.`tween$default`(700, 0, null, 6, null), 0.0f, 2, null)
            }
            15 -> {
                p1 as AnimatedScope?
                return EnterTransitions.`fadeIn$default`(AnimationSpecs.`tween$default`(700, 0, null, 6, null), 0.0f, 2, null)
            }
            16 -> {
                // A click without an onClick does nothing and still returns Unit.
                val onClick = (p1 as ClickEvents.Click).onClick
                if (onClick != null) {
                    onClick.invoke()
                }
                return UnitValue.INSTANCE
            }
            17 -> {
                val keyframes = p1 as KeyframeSpecs.Config
                // Over 6000 ms the value steps through quarter turns, each a 300 ms move followed
                // by a 1200 ms hold; for example, it reaches 90 at 300 ms, holds until 1500 ms,
                // then reaches 180 at 1800 ms, and only the first keyframe uses standardEasing.
                keyframes.durationMillis = 6000
                val quarter = 90.0f
                keyframes.at(300, quarter).easing = Easings.standardEasing
                keyframes.at(1500, quarter)
                val half = 180.0f
                keyframes.at(1800, half)
                keyframes.at(3000, half)
                val threeQuarters = 270.0f
                keyframes.at(3300, threeQuarters)
                keyframes.at(4500, threeQuarters)
                val full = 360.0f
                keyframes.at(4800, full)
                keyframes.at(6000, full)
                return UnitValue.INSTANCE
            }
            18 -> {
                SemanticsSetters.setRole(p1 as SemanticsScope?, RoleValue.defaultRole)
                return UnitValue.INSTANCE
            }
            19 -> {
                return SavedIndex(p1 as Int)
            }
            20 -> {
                val list = p1 as List<*>
                // The first list entry must be a non-null url; null throws.
                val url = list[0] as String?
                url!!
                val stylesValue = list[1]
                val saver = TextSavers.linkStylesSaver
                var styles: LinkStyles? = null
                // A stored false or null means no styles; any other value is passed through the
                // saver's restore lambda.
                if (!ObjectChecks.areEqual(stylesValue, false) && stylesValue != null) {
                    styles = (saver.restore as Lambda1<Any?, Any?>).invoke(stylesValue) as LinkStyles?
                }
                return TextLink.Url(url, styles)
            }
            21 -> {
                return TextAnnotation.Kind.box_impl(p1 as Int)
            }
            22 -> {
                val text = p1 as String?
                text!!
                return StringAnnotation(text)
            }
            23 -> {
                val list = p1 as List<*>
                val modeValue = list[0]
                val isFalse = ObjectChecks.areEqual(modeValue, false)
                val saver = StyleSavers.modeSaver
                val mode = if (isFalse || modeValue == null) {
                    null
                } else {
                    (saver.restore as Lambda1<Any?, Any?>).invoke(modeValue) as MotionStyle.Mode?
                }
                // A false or null stored mode leaves mode null, and the !! then throws, so a saved
                // mode is required; the second entry must be a non-null Boolean.
                val modeBits = mode!!.unbox_impl()
                val subpixel = list[1] as Boolean?
                subpixel!!
                return MotionStyle(modeBits, subpixel, null)
            }
            24 -> {
                val u = p1 as PackedOffset
                // Offsets whose packed bits equal the "unspecified" pattern map to the unspecified vector.
                return if ((u.unbox_impl() and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    // x is taken from the high 32 bits and y from the low 32 bits of the packed
                    // value.
                    Vector2(
                        Float.fromBits((u.unbox_impl() shr 32).toInt()),
                        Float.fromBits((u.unbox_impl() and 0xffffffffL).toInt())
                    )
                } else {
                    MagnifierSupport.unspecifiedVector
                }
            }
            25 -> {
                // This returns true exactly when the argument is null.
                return p1 == null
            }
            26 -> {
                p1 as CanvasScope
                return UnitValue.INSTANCE
            }
            27 -> {
                p1 as SemanticsReceiver?
                return true
            }
            28 -> {
                p1 as GestureEvent?
                return UnitValue.INSTANCE
            }
            else -> {
                // This branch handles every dispatch value outside 0 to 28, including negatives.
                p1 as MeasuredItem.Placement?
                return UnitValue.INSTANCE
            }
        }
    }
}
