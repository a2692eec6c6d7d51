/*
 * Iterates the leaves of a byte rope from left to right, using an explicit stack of parent nodes.
 * The constructor descends the left edge to the first leaf. Each next returns the pending leaf,
 * then pops parents and descends each right child's left edge until it finds a non-empty leaf. A
 * root that is already a leaf becomes the only element, and no stack is used.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class TreeIterator implements Iterator {

    public final ArrayDeque stack;
    public LeafSequence nextLeaf;

    public TreeIterator(final ByteSequence root, final TreeIteratorToken token) {

        if (root instanceof RopeSequence) {
            final RopeSequence rope = (RopeSequence) root;
            // The stack is sized to the tree depth, which covers one node per level on a
            // root-to-leaf path.
            this.stack = new ArrayDeque<>(rope.treeDepth);
            this.stack.push(rope);
            ByteSequence node = RopeSequence.getLeft(rope);

            // Walk down the left edge to the first leaf
            while (node instanceof RopeSequence) {
                final RopeSequence l = (RopeSequence) node;
                this.stack.push(l);
                node = RopeSequence.getLeft(l);
            }
            // The first leaf is kept even when empty; only leaves reached later through next are
            // skipped when empty.
            this.nextLeaf = (LeafSequence) node;
        }
        else {
            this.stack = null;
            this.nextLeaf = (LeafSequence) root;
        }
    }

    @Override
    public final LeafSequence next() {
        final LeafSequence nextLeaf = this.nextLeaf;
        // After the last leaf, raiseNoSuchElement is called.
        if (nextLeaf == null) {
            Failures.raiseNoSuchElement();
            return null;
        }
        LeafSequence leaf = null;
        while (this.stack != null && !this.stack.isEmpty()) {
            ByteSequence node = RopeSequence.getRight((RopeSequence) this.stack.pop());

            while (node instanceof RopeSequence) {
                final RopeSequence l = (RopeSequence) node;
                this.stack.push(l);
                node = RopeSequence.getLeft(l);
            }
            leaf = (LeafSequence) node;
            // Empty leaves are skipped
            if (leaf.size() != 0) {
                break;
            }
            leaf = null;
        }
        // If the stack runs out without a non-empty leaf, nextLeaf becomes null and hasNext
        // returns false.
        this.nextLeaf = leaf;
        return nextLeaf;
    }

    @Override
    public final boolean hasNext() {
        return this.nextLeaf != null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
