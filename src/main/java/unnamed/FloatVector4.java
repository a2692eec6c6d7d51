/*
 * Mutable holder for four float components, v, w, x and y, each defaulting to zero.
 */
package unnamed;

public final class FloatVector4 extends ValueHolder implements Cloneable {
   public float v;
   public float w;
   public float x;
   public float y;
}
