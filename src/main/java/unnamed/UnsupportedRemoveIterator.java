/*
 * Base for iterators that reject removal: remove always throws UnsupportedOperationException,
 * whatever type holds, while subclasses supply hasNext and next.
 */
package unnamed;

import java.util.Iterator;

import org.jspecify.annotations.NullMarked;

@NullMarked
public abstract class UnsupportedRemoveIterator implements Iterator {
    public final int type;

    public UnsupportedRemoveIterator(int i) {
        this.type = i;
    }

    @Override
    public final void remove() {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
