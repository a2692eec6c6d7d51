/*
 * Packs a numeric tag, a boolean flag and one payload into a two-argument function whose invoke
 * branches on the tag. Tags 0, 1, 3 and 4 compose UI from the payload and flag and return Unit.
 * Tag 2 folds one coroutine context element into an accumulated context, and any other tag
 * searches a character sequence. The secondary constructors either fix the tag (4 for colors, 3
 * for a click callback) or take it from an argument. Each branch casts the payload unchecked, so
 * its type must match the branch the tag selects.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.beenoor.data.network.models.ChatAction
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

internal class ActionLambda private constructor(
    private val tag: Int,
    private val flag: Boolean,
    private val payload: Any?,
) : Function2Type<Any?, Any?, Any?> {

    @Suppress("UNUSED_PARAMETER")
    constructor(a: Boolean, b: RankColors) : this(4, a, b)

    @Suppress("UNUSED_PARAMETER")
    constructor(a: Boolean, b: Function0Type<Unit>, @Suppress("UNUSED_PARAMETER") c: Int) : this(3, a, b)

    /**
     * Payload comes first, flag second and tag last; this is how tags without a dedicated
     * constructor, such as 0, 1 and the search branch, are built.
     */
    constructor(a: Serializable, b: Boolean, c: Int) : this(c, b, a)

    /**
     * The tag comes from b and the payload from c.
     */
    constructor(@Suppress("UNUSED_PARAMETER") a: Int, b: Int, c: Any?, d: Boolean) : this(b, d, c)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (tag) {
            0 -> {
                ChatActionCard(payload as ChatAction, @Suppress("DEPRECATION") flag)
                return Unit
            }
            1 -> {
                SelectionContent(payload as TextFieldSelectionState, @Suppress("DEPRECATION") flag)
                return Unit
            }
            2 -> {
                val ref = payload as Ref<CoroutineContext>
                val context = param1 as CoroutineContext
                val element = param2 as CoroutineContext.Element
                // Elements that are not ScopedState are added to the accumulated context
                // unchanged.
                if (element !is ScopedState) return context + element
                // When ref holds no element under this key, flag chooses between adding
                // copyState() and adding the element itself. Otherwise the key is removed from ref
                // and getScope() is added instead, so each key in ref is consumed at most once.
                if (ref.value[element.key] == null) {
                    return context + if (@Suppress("DEPRECATION") flag) element.copyState() else element
                }
                ref.value = ref.value.minusKey(element.key)
                return context.plus(element.getScope())
            }
            3 -> {
                ClickableTile(@Suppress("DEPRECATION") flag, payload as Function0Type<Unit>)
                return Unit
            }
            4 -> {
                // The icon tint and the text color both use accent when flag is set and muted
                // otherwise.
                val colors = payload as RankColors
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 18.dp),
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                    content = {
                        Icon(
                            imageVector = AppIcons.add(),
                            contentDescription = null,
                            modifier = Modifier.size(19.dp),
                            tint = if (@Suppress("DEPRECATION") flag) colors.accent else colors.muted,
                        )
                        Spacer(Modifier.width(9.dp))
                        Text("Add another account", color = if (@Suppress("DEPRECATION") flag) colors.accent else colors.muted, style = ColonyStateKey.local.current.labelStyle)
                    }
                )
                return Unit
            }
            else -> {
                // flag is passed as ignoreCase and param2 as the start index; searching "abc" for
                // 'c' from 0 gives FloatPair(2, 1), and no match gives null.
                val index = (param1 as CharSequence).indexOfAny(payload as CharArray, param2 as Int, @Suppress("DEPRECATION") flag)
                return if (index < 0) null else FloatPair(index, 1)
            }
        }
    }
}
