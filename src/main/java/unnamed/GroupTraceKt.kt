/*
 * Builds composition stack traces by walking slot-table groups from a starting group up through
 * each parent and adding one frame per group to a TraceBuilder. buildTrace works on a SlotReader
 * and finds parents with findEnclosing, while traceForGroup does the same walk on a GroupReader
 * with parent(). In both walks each frame's locator is the anchor of the group visited just before
 * it, so every frame points at the child it was reached from. findContextGroup separately searches
 * a range of groups for the one holding a given CompositionContext.
 */
package unnamed

internal fun SlotReader.buildTrace(
    child: Any? = null,
    startIndex: Int = currentGroup,
    knownRootKey: Int? = null,
): List<ComposeStackTraceFrame> {
    // An empty reader or an empty group table yields no frames.
    if (isEmpty || groupCount() == 0) return emptyList()

    val builder: TraceBuilder = DelegatingCodec(this)
    var originalIndex = startIndex

    // Without an explicit key, the first parent is the reader's current parent, or is searched for
    // with findEnclosing when that parent is negative.
    val rootKeyHint = if (knownRootKey != null) {
        knownRootKey
    } else {
        val group = parent
        if (group >= 0) group else {
            findEnclosing(groups, originalIndex)
        }
    }
    var contextKey = child
    if (contextKey == null) {
        // With no child given, the first locator is the current slot minus the start group's node
        // count, shifted by that group's source-information offset, or by 0 when there is none.
        contextKey = currentSlot - nodeCount(groups, groupIndex(originalIndex)) + (
            sourceInformationMap?.get(originalIndex)?.offset ?: 0
        )
    }
    // Group records are read with a stride of five ints, so this checks that the start group's
    // record begins inside the array.
    val hasDataStart = (groupIndex(originalIndex) * 5) < groups.size
    var parentIndex = rootKeyHint
    var key: Int

    if (hasDataStart) {
        key = rootOf(originalIndex)
    } else {
        // The start group lies outside the table, so begin at its parent instead
        val nextParent = if (parentIndex >= 0) {
            findEnclosing(groups, parentIndex)
        } else {
            parentIndex
        }
        key = rootOf(parentIndex)
        originalIndex = parentIndex
        parentIndex = nextParent
    }

    var locator = contextKey
    while (originalIndex >= 0) {
        val id = originalIndex
        val currentGroupIndex = groupIndex(id)
        // The second int of each record holds flags; when the bit tested here is clear, the frame
        // gets Composer.Empty instead of an object key.
        val hasObjectKey = (groups[(currentGroupIndex * 5) + 1] and 536870912) != 0
        val dataValue = if (hasObjectKey) {
            objectKey(id)
        } else {
            Composer.Empty
        }

        builder.addFrame(key, dataValue, sourceLocation(id), locator)

        locator = anchor(id)
        // Moving up computes the parent's own parent first; once parentIndex is negative, the loop
        // ends after the current frame.
        if (parentIndex >= 0) {
            val nextParent = findEnclosing(groups, parentIndex)
            key = rootOf(parentIndex)
            originalIndex = parentIndex
            parentIndex = nextParent
        } else {
            originalIndex = parentIndex
        }
    }

    return builder.frames
}

/**
 * Visits sibling groups in the range from start to end by jumping groupSize each step. It returns
 * the first group with key 206 and object key referenceKey whose first slot wraps a holder
 * referring to context by identity, or null when no group matches.
 */
fun GroupReader.findContextGroup(context: CompositionContext, start: Int, end: Int): Int? {
    val groups = groups
    var index = start
    while (index < end) {
        val next = groupSize(groups, index) + index
        if (hasSlots(index) && groupKey(index) == 206 && objectKey(groups, index) == referenceKey) {
            val holder = (groupGet(index, 0) as? RememberObserverHolder)?.wrapped
                as? ComposerImpl.CompositionContextHolder
            if (holder != null && holder.ref === context) {
                return index
            }
        }
        if (containsMark(index)) {
            // Descends into a group's children only when containsMark reports a mark; the search
            // is bounded by that group's end.
            findContextGroup(context, index + 1, next)?.let { return it }
        }
        index = next
    }
    return null
}

fun GroupReader.traceForGroup(group: Int, child: Int?): ArrayList<ComposeStackTraceFrame> {
    var locator: Any? = child
    val builder: TraceBuilder = ReaderTraceBuilder(this)
    var current = group
    var parentGroup = parent(group)
    var anchor = anchor(group)
    while (current >= 0) {
        val dataValue = if (hasObjectKey(current)) objectKey(groups, current) else Composer.Empty
        builder.addFrame(groupKey(current), dataValue, table.sourceLocation(current), locator)
        locator = anchor
        if (parentGroup >= 0) {
            // The parent's anchor becomes the next frame's locator, so the frame for parentGroup
            // points back at the group just left.
            val parentAnchor = anchor(parentGroup)
            val grandParent = parent(parentGroup)
            anchor = parentAnchor
            current = parentGroup
            parentGroup = grandParent
        } else {
            current = parentGroup
        }
    }
    return builder.frames
}
