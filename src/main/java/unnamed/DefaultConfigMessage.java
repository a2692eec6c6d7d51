/*
 * Message type whose base object always comes from ConfigProvider.getDefault().
 */
package unnamed;

public final class DefaultConfigMessage extends ProtoLiteBase implements MessageLiteOrBuilder {
    public DefaultConfigMessage(ConfigSource source) {
        super(ConfigProvider.getDefault());
    }
}
