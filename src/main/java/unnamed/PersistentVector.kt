/*
 * Immutable list stored as a trie of full 32-slot leaf arrays plus a tail array that holds the
 * last 1 to 32 elements. Every update copies only the arrays on the path it changes and returns a
 * new PersistentVector sharing the rest. shift falls by 5 per level down to 0 at the leaves, and
 * m() gives the index where the tail begins. Appends fill the tail and push it into the trie
 * through f and i once full. Middle inserts and removals ripple one element across leaves through
 * c and k, then fix up the tail through d and l.
 */
package unnamed

class PersistentVector<E>(
    val root: Array<Any?>,
    val tail: Array<Any?>,
    override val size: Int,
    private val shift: Int
) : AbstractPersistentList<E>() {

    init {
        // Only lists longer than 32 elements use this form; a size of 32 or less is reported
        // through Checks.fail.
        if (size <= 32) {
            Checks.fail("Trie-based persistent vector should have at least 33 elements, got $size")
        }
    }

    override fun add(element: E): PersistentList<E> {
        val tailOffset = m()
        // Example: size 40 gives a tail offset of 32, so 8 elements sit in the tail and the new
        // one goes to slot 8. At size 64 the tail holds 32 elements and is full.
        if (size - tailOffset < 32) {
            val newTail = tail.copyOf(32)
            newTail[size - tailOffset] = element
            return PersistentVector(root, newTail, size + 1, shift)
        } else {
            // The full tail is pushed into the trie, and the new element starts a fresh tail.
            val newTail = arrayOfNulls<Any?>(32)
            newTail[0] = element
            return f(root, tail, newTail)
        }
    }

    override fun add(index: Int, element: E): PersistentList<E> {
        // index may equal size, which is a plain append.
        FlowBuilders.checkPositionIndex(index, size)
        if (index == size) {
            return add(element)
        }
        val tailOffset = m()
        if (index >= tailOffset) {
            // Inserting inside the tail leaves the trie untouched.
            return d(index - tailOffset, element, root)
        }
        // c inserts into the trie, shifting every later trie element right by one, and returns in
        // divAndTail the element pushed off the last leaf. d then puts that element at the front
        // of the tail.
        val divAndTail = ValueHolder<Any?>(null)
        val newRoot = c(root, shift, index, element, divAndTail)
        return d(0, divAndTail.value, newRoot)
    }

    /**
     * Inserts lastElement at insertIndex of the tail, over newRoot. With room, the tail slice from
     * insertIndex is copied one slot right. A full tail instead pushes its shifted 32 elements
     * into the trie, and its old last element starts the new tail.
     */
    private fun d(insertIndex: Int, lastElement: Any?, newRoot: Array<Any?>): PersistentVector<E> {
        val tailOffset = m()
        val currentSize = size
        val indexInTail = currentSize - tailOffset
        val tail = tail
        val damnYouObservabilityCopyOfTail = tail.copyOf(32)
        if (indexInTail < 32) {
            tail.copyInto(
                damnYouObservabilityCopyOfTail,
                insertIndex + 1,
                insertIndex,
                indexInTail
            )
            damnYouObservabilityCopyOfTail[insertIndex] = lastElement
            return PersistentVector(newRoot, damnYouObservabilityCopyOfTail, size + 1, shift)
        } else {
            val overflow = tail[31]
            tail.copyInto(
                damnYouObservabilityCopyOfTail,
                insertIndex + 1,
                insertIndex,
                indexInTail - 1
            )
            damnYouObservabilityCopyOfTail[insertIndex] = lastElement

            val newTail = arrayOfNulls<Any?>(32)
            newTail[0] = overflow

            return f(newRoot, damnYouObservabilityCopyOfTail, newTail)
        }
    }

    /**
     * Pushes the full tailToPush into the trie, installs newTail and adds one to size. size shr 5
     * counts the leaves after the push, and a root at a given shift holds 1 shl shift leaves.
     * Example: shift 5 and size 1056 give 33 > 32, so a new root takes the old one as child 0 and
     * shift becomes 10.
     */
    private fun f(
        newRoot: Array<Any?>,
        tailToPush: Array<Any?>,
        newTail: Array<Any?>
    ): PersistentVector<E> {
        val shift = shift
        val d = 5
        val i = size shr d
        val i2 = 1 shl shift
        return if (i > i2) {
            val newRoot2 = arrayOfNulls<Any?>(32)
            newRoot2[0] = newRoot
            val sh = shift + d
            val newPath = this.i(newRoot2, tailToPush, sh)
            PersistentVector(newPath, newTail, size + 1, sh)
        } else {
            val newPath = this.i(newRoot, tailToPush, shift)
            PersistentVector(newPath, newTail, size + 1, shift)
        }
    }

    /**
     * Copies each node on the path to index size - 1, the last element of the tail being pushed,
     * or creates the node where the slot is still empty. At shift 5 the children are leaves, so
     * tailToPush is stored there.
     */
    private fun i(newRoot: Array<Any?>?, tailToPush: Array<Any?>, shift: Int): Array<Any?> {
        val index = TrieIndex.indexAtShift(size - 1, shift)
        val arrayOfNulls = if (newRoot != null)
            newRoot.copyOf(32)
            else arrayOfNulls<Any?>(32)
        if (shift == 5) {
            arrayOfNulls[index] = tailToPush
            return arrayOfNulls
        }
        @Suppress("UNCHECKED_CAST")
        val subroot = i(arrayOfNulls[index] as Array<Any?>?, tailToPush, shift - 5)
        arrayOfNulls[index] = subroot
        return arrayOfNulls
    }

    override fun get(index: Int): E {
        FlowBuilders.checkElementIndex(index, size)
        // Indices at or past the tail offset read from the tail. Others descend one level per 5 of
        // shift until shift reaches 0 and node is a leaf. In both cases the slot is index and 31.
        val internal = if (m() <= index) tail else {
            var node = root
            var shift = shift
            while (shift > 0) {
                val s1 = TrieIndex.indexAtShift(index, shift)
                @Suppress("UNCHECKED_CAST")
                node = node[s1] as Array<Any?>
                shift -= 5
            }
            node
        }
        @Suppress("UNCHECKED_CAST")
        return internal[index and 31] as E
    }

    override fun set(index: Int, element: E): PersistentList<E> {
        FlowBuilders.checkElementIndex(index, size)
        val tailOffset = m()
        // Inside the tail only the tail is copied; otherwise p copies the path from root to leaf.
        if (tailOffset <= index) {
            return PersistentVector(
                root,
                tail.copyOf(32).also {
                    it[index and 31] = element
            }, size, shift)
        } else {
            val newRoot = p(shift, index, element, root)
            return PersistentVector(newRoot, tail, size, shift)
        }
    }

    /**
     * Returns a copy of array with element written at index, copying one node per level, so the
     * old vector's arrays are never changed.
     */
    private fun p(shift: Int, index: Int, element: E, array: Array<Any?>): Array<Any?> {
        val index0 = TrieIndex.indexAtShift(index, shift)
        val carefullyCraftedIHateObservabilityBasedDevelopment = array.copyOf(32)
        if (shift == 0) {
            carefullyCraftedIHateObservabilityBasedDevelopment[index0] = element
            return carefullyCraftedIHateObservabilityBasedDevelopment
        }
        @Suppress("UNCHECKED_CAST")
        carefullyCraftedIHateObservabilityBasedDevelopment[index0] = p(shift - 5, index, element,
            carefullyCraftedIHateObservabilityBasedDevelopment[index0] as Array<Any?>
        )
        return carefullyCraftedIHateObservabilityBasedDevelopment
    }

    override fun removeAt(index: Int): PersistentList<E> {
        FlowBuilders.checkElementIndex(index, size)
        val tailOffset = m()
        // A tail index is handled by l alone. Otherwise k shifts every trie element after index
        // left by one and pulls tail[0] into the last trie slot. l then drops tail[0] from the
        // tail.
        return if (index >= tailOffset) {
            l(root, tailOffset, shift, index - tailOffset)
        } else {
            val removed = ValueHolder<Any?>(tail[0])
            val newRoot = k(root, shift, index, removed)
            l(newRoot, tailOffset, shift, 0)
        }
    }

    /**
     * Builds the vector after the tail loses the element at insertIndex, with newRoot as the trie.
     */
    private fun l(
        newRoot: Array<Any?>,
        tailOffset: Int,
        shift: Int,
        insertIndex: Int
    ): PersistentList<E> {
        val sizeWithoutFirst = size - tailOffset
        // If that was the tail's only element, the tail would be empty. e then pops the trie's
        // last leaf, which becomes the new tail, and size becomes tailOffset.
        if (sizeWithoutFirst == 1) {
            return if (shift == 0) {
                SmallPersistentList(
                    if (newRoot.size == 33)
                        newRoot.copyOf(32)
                        else newRoot
                )
            } else {
                val divAndTail = ValueHolder<Any?>(null)
                @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
                val newRoot = e(newRoot, shift, tailOffset - 1, divAndTail) as Array<Any?>
                @Suppress("UNCHECKED_CAST")
                val newTail = divAndTail.value as Array<Any?>
                // A root with no second child is replaced by its only child, one level lower.
                // Example: size 1057 at shift 10 holds 33 full leaves and a one-element tail.
                // Popping leaf 33 empties child 1, which leaves child 0 at shift 5 with 1024
                // elements plus a 32-element tail.
                if (newRoot[1] == null) {
                    @Suppress("UNCHECKED_CAST")
                    PersistentVector(newRoot[0] as Array<Any?>, newTail, tailOffset, shift - 5)
                } else {
                    PersistentVector(newRoot, newTail, tailOffset, shift)
                }
            }
        } else {
            val oldTail = tail
            val newTailSize = sizeWithoutFirst - 1
            val newTail = oldTail.copyOf(32)
            // Elements after insertIndex move one slot left, and the slot that held the last
            // element is then set to null.
            if (insertIndex < newTailSize) {
                oldTail.copyInto(
                    newTail,
                    insertIndex,
                    insertIndex + 1,
                    sizeWithoutFirst
                )
            }
            newTail[newTailSize] = null
            return PersistentVector<E>(newRoot, newTail, tailOffset + sizeWithoutFirst - 1, shift)
        }
    }

    override fun builder(): PersistentList.Builder<E> {
        return PersistentVectorBuilder(this, root, tail, shift)
    }

    override fun removeAll(predicate: (E) -> Boolean): PersistentList<E> {
        val builder = PersistentVectorBuilder(this, root, tail, shift)
        builder.F(predicate)
        return builder.build()
    }

    override fun listIterator(index: Int): ListIterator<E> {
        FlowBuilders.checkPositionIndex(index, size)
        // The iterator is given shift / 5 + 1 as the trie height, e.g. 2 for shift 5.
        return PersistentVectorIterator(index, size, shift / 5 + 1, root, tail)
    }

    /**
     * Index of the tail's first element, found by clearing the low 5 bits of size - 1. Example:
     * size 33 and size 64 both give 32, and size 65 gives 64.
     */
    private fun m(): Int {
        return (size - 1) and 31.inv()
    }

    /**
     * Removes indexToRemove by shifting left. removed carries one element leftwards: each leaf
     * takes the carry as its last element and gives back its first element, or the removed one in
     * the target leaf. Children right of the target are visited from the right end so the carry
     * moves toward index.
     */
    private fun k(
        oldNodes: Array<Any?>,
        shift: Int,
        indexToRemove: Int,
        removed: ValueHolder<Any?>
    ): Array<Any?> {
        val indexToRemove0 = TrieIndex.indexAtShift(indexToRemove, shift)
        var lastChild = 31
        return if (shift == 0) {
            // At slot 0 every old slot is overwritten, so a fresh array is enough.
            val newNodes = if (indexToRemove0 == 0) arrayOfNulls<Any?>(32) else oldNodes.copyOf(32)
            oldNodes.copyInto(
                newNodes,
                indexToRemove0,
                indexToRemove0 + 1,
                32
            )
            newNodes[lastChild] = removed.value
            removed.value = oldNodes[indexToRemove0]
            newNodes
        } else {
            // In a partly filled node, the last child in use is found from the last trie index,
            // m() - 1.
            if (oldNodes[31] == null) {
                lastChild = TrieIndex.indexAtShift(m() - 1, shift)
            }
            val newNodes = oldNodes.copyOf(32)
            for (i in lastChild downTo indexToRemove0 + 1) {
                @Suppress("UNCHECKED_CAST")
                newNodes[i] = k(newNodes[i] as Array<Any?>, shift - 5, 0, removed)
            }
            @Suppress("UNCHECKED_CAST")
            newNodes[indexToRemove0] = k(
                newNodes[indexToRemove0] as Array<Any?>,
                shift - 5,
                indexToRemove,
                removed
            )
            newNodes
        }
    }

    private companion object {
        /**
         * Pops the leaf that holds indexLeavePopped into removedLeaf. It returns the copied path
         * with that slot cleared, or null when the cleared slot was index 0 and the node would be
         * left empty.
         */
        fun e(
            oldNodes: Array<Any?>,
            shift: Int,
            indexLeavePopped: Int,
            removedLeaf: ValueHolder<Any?>
        ): Array<Any?>? {
            val l1i = TrieIndex.indexAtShift(indexLeavePopped, shift)
            val r: Array<Any?>?
            if (shift == 5) {
                removedLeaf.value = oldNodes[l1i]
                r = null
            } else {
                @Suppress("UNCHECKED_CAST")
                val a = oldNodes[l1i] as Array<Any?>
                r = e(a, shift - 5, indexLeavePopped, removedLeaf)
            }
            return if (r == null && l1i == 0) null else oldNodes.copyOf(32)
                .also {
                it[l1i] = r
            }
        }

        /**
         * Mirror of k for insertion: writes element at index and shifts the rest right. Each
         * leaf's old last element goes into lastInserted, and the next leaf to the right takes it
         * at slot 0. The loop stops at the first empty child, so only leaves in use are touched.
         */
        fun c(
            oldNodes: Array<Any?>,
            shift: Int,
            index: Int,
            element: Any?,
            lastInserted: ValueHolder<Any?>
        ): Array<Any?> {
            val index0 = TrieIndex.indexAtShift(index, shift)
            return if (shift == 0) {
                // At slot 0 every slot is rewritten, so no copy is needed.
                val carefullyCraftedIHateObservabilityBasedDevelopment = if (index0 == 0) {
                    arrayOfNulls<Any?>(32)
                } else {
                    oldNodes.copyOf(32)
                }
                oldNodes.copyInto(
                    carefullyCraftedIHateObservabilityBasedDevelopment,
                    index0 + 1,
                    index0,
                    31
                )
                lastInserted.value = oldNodes[31]
                carefullyCraftedIHateObservabilityBasedDevelopment[index0] = element
                carefullyCraftedIHateObservabilityBasedDevelopment
            } else {
                val carefullyCraftedIHateObservabilityBasedDevelopment = oldNodes.copyOf(32)
                @Suppress("UNCHECKED_CAST")
                carefullyCraftedIHateObservabilityBasedDevelopment[index0] = c(
                    carefullyCraftedIHateObservabilityBasedDevelopment[index0] as Array<Any?>,
                    shift - 5,
                    index,
                    element,
                    lastInserted
                )
                for (i in index0 + 1 until 32) {
                    if (carefullyCraftedIHateObservabilityBasedDevelopment[i] == null) {
                        break
                    }
                    @Suppress("UNCHECKED_CAST")
                    carefullyCraftedIHateObservabilityBasedDevelopment[i] = c(
                        carefullyCraftedIHateObservabilityBasedDevelopment[i] as Array<Any?>,
                        shift - 5,
                        0,
                        lastInserted.value,
                        lastInserted
                    )
                }
                carefullyCraftedIHateObservabilityBasedDevelopment
            }
        }
    }
}
