/*
 * Reports a fixed version of 45 and builds its flow by passing the database's loadDatabase a
 * FlowSupplier bound to this provider.
 */
package unnamed;

public final class VersionedDataProvider implements VersionedSource {
  public final SourceDatabase dataSource;

  public VersionedDataProvider(SourceDatabase dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public final int getVersion() {
    return 45;
  }

  @Override
  public final Flow createFlow() {
    FlowSupplier supplier = new FlowSupplier(this);
    return dataSource.loadDatabase(supplier);
  }
}
