/*
 * On each get, casts the supplier's value to ClockedStatsListener and wraps it, with the default
 * key registry, in a new ServiceWrapper.
 */
package unnamed;

public final class SupplierWrapper implements Provider2 {
	public final Provider3 supplier;
	
	public SupplierWrapper(Source2 supplier) {
		this.supplier = supplier;
	}

	@Override public final Object get() {
		ClockedStatsListener fc = (ClockedStatsListener) supplier.get();
		return new ServiceWrapper(fc, KeyRegistry.defaultKeys);
	}

}
