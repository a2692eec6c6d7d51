/*
 * Stores integer keys as true entries in a SparseBooleanArray and wraps them in a BooleanSet; the
 * built flag makes the builder single-use.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class BooleanSetBuilder {
    public final SparseBooleanArray flags = new SparseBooleanArray();
    public boolean built;

    public void add(int key) {
        Preconditions.checkState(!this.built);
        // append is fastest for ascending keys, but a smaller or repeated key is still stored, and
        // a repeat simply stays true.
        this.flags.append(key, true);
    }

    public BooleanSet build() {
        Preconditions.checkState(!this.built);
        // Set before the BooleanSet is made, so any later add or build fails the built check.
        this.built = true;
        return new BooleanSet(this.flags, null);
    }
}
