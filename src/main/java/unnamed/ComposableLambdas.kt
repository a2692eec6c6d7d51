/*
 * Routes one Function3 instance to one of ten composable bodies, chosen by ordinal, so a single
 * class can stand in for many content lambdas. p2 is cast to the Composer and p3 to the changed
 * bit mask. Only case 0 reads p1, which it calls as content. Each branch emits its UI when
 * composer.p returns true and otherwise calls skipToGroupEnd. The companion's four functions all
 * forward the same way to im0.b.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width

class ComposableLambdas(
    private val ordinal: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        // This is a var because case 0 merges a change bit into it before it is tested.
        var changed = p3 as Int
        when (ordinal) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val content = p1 as Function2<Composer, Int, Unit>
                // When bits 1 and 2 (mask 6) are both zero, the content's change state is still
                // unknown, so it is filled in here. It becomes 4 when changedInstance reports a
                // different instance and 2 otherwise. For example, changed 0 with the same lambda
                // becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(content)) 4 else 2)
                }
                // The second argument is false only when the bits under 0x13 equal exactly 18.
                // Changed 18 gives false, while 2 or 4 give true. Bit 0 is passed separately.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // Only bits 1 to 3 (mask 0xe) reach content, so changed 7 passes 6.
                    content.invoke(composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Branches without a parameter test mask 0x11 instead: changed 16 gives false,
                // while 0 or 17 give true.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    Text("Done", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1572870, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    IconTextRow(KeyboardArrowDown.icon(), "No commissions yet",
                        "You earn when someone you invited activates a colony.", composer, 54)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The body style and outline colour are read from two composition locals.
                    // Either cast throws if the provided value has a different type.
                    val style = (composer.consume(ColonyStateKey.local) as ColonyState2).bodyStyle
                    val outline = (composer.consume(RankColors.local) as AppColors).outline
                    Text(
                        "No channels are open yet.",
                        Modifier.padding(vertical = 24.dp).fillMaxWidth(),
                        outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 54, 0, 131064
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // Emits the icon, a 3 dp spacer, then the label, in that order. The label
                    // style comes from the same local that case 3 reads.
                    Icon(IconEmailKt.icon(), null, Modifier.size(14.dp), 0L, composer, 432, 8)
                    Spacer(composer, Modifier.width(3.dp))
                    Text("Details", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        (composer.consume(ColonyStateKey.local) as ColonyState2).labelStyle, composer, 6, 27648, 106494)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    ItemPlaceholder(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    Text("Done", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1572870, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    Icon(TeamIcon.icon(), null, Modifier.size(18.dp), 0L, composer, 432, 8)
                    Spacer(composer, Modifier.width(8.dp))
                    Text("Grow my team", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1572870, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    Text("Apply filters", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1572870, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Ordinal 9 lands here, and so does any other value, including negatives.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    Text("Manage", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(ColonyStateKey.local) as ColonyState2).buttonStyle, composer, 6, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /** ComposableLambdaKt's remembered lambda under the names the compiled files call it by. */
    companion object {
        /**
         * All four functions pass key, block and composer unchanged to the same call, so callers
         * may use any of these names.
         */
        fun remember(key: Int, block: Any, composer: Composer) = im0.b(key, block, composer)
        fun rememberLambda(key: Int, block: Any, composer: Composer) = im0.b(key, block, composer)
        fun rememberComposableLambda(key: Int, block: Any, composer: Composer) = im0.b(key, block, composer)
        fun composable(key: Int, block: Any, composer: Composer) = im0.b(key, block, composer)
    }
}
