/*
 * Holds one SharedObject created when the class is initialized.
 */
package unnamed;

public final class SharedHolder {
    public static final SharedObject INSTANCE = new SharedObject();
}
