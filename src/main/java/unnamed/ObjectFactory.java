/*
 * Provider that returns a new ProvidedObject on every get call.
 */
package unnamed;

public final class ObjectFactory implements Provider2 {
    @Override
    public final Object get() {
        return new ProvidedObject();
    }
}
