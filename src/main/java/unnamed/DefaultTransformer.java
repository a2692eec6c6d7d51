/*
 * Converts a primitive result into a Primitive by delegating to PrimitiveConverter with the
 * DEFAULT constant.
 */
package unnamed;

public final class DefaultTransformer implements PrimitiveTransformer {
   @Override
   public final Primitive transform(PrimitiveResult result) {
      return PrimitiveConverter.convert(result, PrimitiveConstants.DEFAULT);
   }
}
