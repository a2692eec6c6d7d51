/*
 * Builder for ProtoMessage, seeded with its default instance; the BuilderAccess constructor
 * ignores its argument.
 */
package unnamed;

public final class MessageBuilder extends ProtoLiteBase<ProtoMessage, MessageBuilder> implements ProtoMessageOrBuilder {
    public MessageBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }

    public MessageBuilder(BuilderAccess access) {
        this();
    }
}
