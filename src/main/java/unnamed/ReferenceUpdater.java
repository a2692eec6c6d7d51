/*
 * Compare-and-swap on a node field that retries while the field still holds the expected node.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * Compare-and-swap helper for {@link FutureBase} node fields
 */
public final class ReferenceUpdater {

    public static boolean compareAndSetReference(
            Unsafe unsafe, FutureBase object, long offset, FutureBase.Node expected, FutureBase.Node update) {
        while (true) {
            if (unsafe.compareAndSwapObject(object, offset, expected, update)) {
                return true;
            }
            // Returns false only after reading a value other than expected. If the swap failed but
            // the field still equals expected, it tries again.
            if (unsafe.getObject(object, offset) != expected) {
                return false;
            }
        }
    }
}
