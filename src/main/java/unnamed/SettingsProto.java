/*
 * Lite protobuf message holding a version and two settings blocks, with presence tracked in a bit
 * field. The base class drives it through dispatchMethod, which returns the default instance, a
 * fresh instance, a builder, the message info or a shared parser, depending on the method index.
 */
package unnamed;

@Deprecated
public final class SettingsProto extends LiteMessage implements ApiListener {
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    private int bitField0;
    private int version;
    private SettingsBlock headerBlock;
    private SettingsBlock footerBlock;

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile ProtoParser parser;

    static {
        // Registers the default instance with the base class when the class initialises, so
        // lookups by class can find it.
        LiteMessage.registerDefault(SettingsProto.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.LiteMessage
    public final Object dispatchMethod(int method, LiteMessage message) {
        switch (Log2.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.verifier, "", ""});
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Parser is created lazily with double-checked locking
                ProtoParser protoParser = parser;
                if (protoParser == null) {
                    synchronized (SettingsProto.class) {
                        // The volatile field lets the unlocked first read see a fully published
                        // parser, and this second read inside the lock stops two threads from each
                        // creating one.
                        protoParser = parser;
                        if (protoParser == null) {
                            protoParser = new ProtoParserImpl();
                            parser = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }
}
