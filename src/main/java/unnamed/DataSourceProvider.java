/*
 * Supplies a new VideoSource on each get call, built from the name in configFactory's config, a
 * Metadata from metadataFactory and whatever videoHolderFactory.create returns. Nothing is kept
 * between calls.
 */
package unnamed;

public final class DataSourceProvider implements InstanceProvider {
   public final ConfigFactory configFactory;
   public final MetadataFactory metadataFactory;
   public final VideoHolderFactory videoHolderFactory;

   public DataSourceProvider(ConfigFactory configFactory, MetadataFactory metadataFactory, VideoHolderFactory videoHolderFactory) {
      this.configFactory = configFactory;
      this.metadataFactory = metadataFactory;
      this.videoHolderFactory = videoHolderFactory;
   }

   @Override
   public final Object get() {
      return new VideoSource((String)this.configFactory.config.name, (Metadata)this.metadataFactory.get(), this.videoHolderFactory.create());
   }
}
