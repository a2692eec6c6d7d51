/*
 * Protocol-buffer style message whose shared default instance is built and registered through
 * feb.n while the class loads, before any caller can reach it. v answers operation requests chosen
 * by the index from IllegalStateKt.toIndex: 0 returns byte 1, 2 returns info built from the
 * default instance, 3 a new message, 4 a new builder, 5 the default instance and 6 the lazily
 * created parser. Any other index, 1 included, throws NullPointerException through throw null.
 */
package unnamed;

public final class ProtoSettings extends feb implements xfb {
    private static final ProtoSettings defaultInstance;
    private static volatile ProtoParser parser;
    private int bitField0;
    private int bitField1;
    private int bitField2;
    private boolean enabled_;
    private long timestampMicros_;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        defaultInstance = protoSettings;
        feb.n(ProtoSettings.class, protoSettings);
    }

    public static ProtoSettings getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object v(int i, feb message) {
        int x = IllegalStateKt.toIndex(i);
        if (x == 0) {
            return (byte) 1;
        }
        if (x != 2) {
            if (x != 3) {
                if (x != 4) {
                    if (x != 5) {
                        if (x == 6) {
                            ProtoParser current = parser;
                            // Double-checked locking: the volatile field is read outside the lock
                            // and again inside it, so concurrent first calls end up sharing one
                            // parser.
                            if (current == null) {
                                ProtoParser created;
                                synchronized (ProtoSettings.class) {
                                    created = parser;
                                    if (created == null) {
                                        created = new ProtoParserImpl();
                                        parser = created;
                                    }
                                }
                                return created;
                            }
                            return current;
                        }
                        throw null;
                    }
                    return defaultInstance;
                }
                return new ProtoSettingsBuilder(null);
            }
            return new ProtoSettings();
        }
        Object[] objArr = {"", "", TypeVerifier.VERIFIER, "", KindVerifier.VERIFIER, "", ""};
        ProtoSettings obj = defaultInstance;
        return new ProtoRawInfo(obj, "", objArr);
    }
}
