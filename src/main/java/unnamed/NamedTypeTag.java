/*
 * Wraps a name and reports one fixed type id, the same for every instance whatever the name.
 */
package unnamed;

public final class NamedTypeTag implements TypeIdentifier {
    public final String name;

    public NamedTypeTag(String name) {
        this.name = name;
    }

    @Override
    public final int getTypeId() {
        return 1852994675;
    }
}
