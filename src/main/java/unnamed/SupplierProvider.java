/*
 * Provider that returns the stored spec's create() result on every call, with no caching.
 */
package unnamed;

public final class SupplierProvider implements Provider2 {

    public final ConfigSpec supplier;

    public SupplierProvider(final ConfigSpec supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object provide() {
        return this.supplier.create();
    }
}
