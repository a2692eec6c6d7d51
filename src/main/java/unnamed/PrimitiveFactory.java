/*
 * Serializes a primitive set with the fixed TYPE_SPEC constants. The argument must be a
 * PrimitiveSet, or the cast throws.
 */
package unnamed;

public final class PrimitiveFactory implements PrimitiveFactoryBase {
  public PrimitiveFactory() {}

  @Override
  public final PrimitiveResult createPrimitive(Primitive wrapper) {
    PrimitiveConstants typeSpec = PrimitiveConstants.TYPE_SPEC;
    return PrimitiveSerializer.serialize((PrimitiveSet) wrapper, typeSpec);
  }
}
