/*
 * Casts the primitive to ProtoPrimitive and returns PrimitiveResults.of with
 * PrimitiveConstants.DEFAULT.
 */
package unnamed;

public final class ValueConverter implements PrimitiveFactoryBase {
    @Override
    public PrimitiveResult convert(Primitive v) {
        return PrimitiveResults.of((ProtoPrimitive) v, PrimitiveConstants.DEFAULT);
    }
}
