/*
 * Lite protocol-buffer message with integer flags and version fields and string name and
 * description fields that start out empty. dispatchMethod answers the runtime's calls by method
 * index with the initialization state, schema info, new instances, a builder, the default
 * instance, or a shared parser that is created lazily. The default instance is built and
 * registered with the runtime in the static initializer.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int flags_;
    private String name_;
    private String description_;
    private int version_;
    private static volatile ProtoParser PARSER;

    public ConfigMessage() {
        this.name_ = "";
        this.description_ = "";
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessageLite other) {
        switch (MethodIndex.of(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser;
                // Double-checked locking: PARSER is volatile, and the second read inside the class
                // lock stops two threads from each installing their own parser.
                if ((parser = PARSER) == null) {
                    Class<ConfigMessage> cls = ConfigMessage.class;
                    synchronized (cls) {
                        if ((parser = PARSER) == null) {
                            parser = new ProtoParserImpl();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, instance);
    }
}
