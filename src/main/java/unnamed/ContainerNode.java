/*
 * Tree node holding lists of child leaves and child containers plus a timestamp. Its lookups scan
 * a list for the first child whose type equals the given id, and its string form lists both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerNode extends BoxNode {
    public final ArrayList<ContainerNode> containers;
    public final ArrayList<LeafNode> leaves;
    public final long timestamp;

    public ContainerNode(int id, long timestamp) {
        super(id, null);
        this.timestamp = timestamp;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    /**
     * Scans in list order and returns the first leaf with a matching type, or null when nothing
     * matches or the list is empty.
     */
    public final LeafNode findLeaf(int id) {
        int count = this.leaves.size();

        for(int index = 0; index < count; ++index) {
            LeafNode leaf = (LeafNode)this.leaves.get(index);
            if (leaf.type == id) {
                return leaf;
            }
        }

        return null;
    }

    /**
     * Same first-match scan as findLeaf, applied to the containers list.
     */
    public final ContainerNode findContainer(int id) {
        int count = this.containers.size();

        for(int index = 0; index < count; ++index) {
            ContainerNode container = (ContainerNode)this.containers.get(index);
            if (container.type == id) {
                return container;
            }
        }

        return null;
    }

    @Override
    public final String toString() {
        String typeName = BoxNode.typeName(this.type);
        return typeName + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }
}
