/*
 * Defines a protocol-buffer lite message with four ByteString fields, each paired with a presence
 * bit that its static setter sets. parseFrom and newBuilder both work from the shared default
 * instance, which the static block registers with GeneratedMessageLite. v answers a method code
 * with a marker byte, raw message info, a fresh instance, a builder, the default instance or the
 * shared parser.
 */
package unnamed;

public final class ProtoMessageBundle extends GeneratedMessageLite implements MessageLiteOrBuilder
{
   /**
    * Volatile so that the parser built under the class lock in v is seen fully constructed by
    * threads that read it without taking the lock.
    */
   private static volatile ProtoParser parser;
   private final static ProtoMessageBundle defaultInstance = new ProtoMessageBundle();
	private ByteString first;
    private ByteString second;
    private ByteString third;
    private ByteString fourth;
    /**
     * Bit 0x1 marks first, 0x2 second, 0x4 third and 0x8 fourth. It starts at 0, so a new message
     * reports no fields as set.
     */
    private int presenceBits;
	
	public ProtoMessageBundle()
	{
		 // All four fields start out referring to the same ByteString.w instance until a setter
		 // replaces them.
		 LiteralByteString d = ByteString.w;
        this.first = d;
        this.second = d;
        this.third = d;
        this.fourth = d;
		
	}

static {
        GeneratedMessageLite.n(ProtoMessageBundle.class, defaultInstance);
    }		
	
	public static ProtoMessageBundle parseFrom(final byte[] array, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        final GeneratedMessageLite message = GeneratedMessageLite.x(ProtoMessageBundle.defaultInstance, array, 0, array.length, registry);
        GeneratedMessageLite.w(message);
        return (ProtoMessageBundle)message;
    }
	
	public static ProtoMessageBundleBuilder newBuilder() {
        final ProtoMessageBundle defaultInstance = ProtoMessageBundle.defaultInstance;
        return (ProtoMessageBundleBuilder)defaultInstance.j();
    }
	
	public static ProtoMessageBundle getDefaultInstance() {
        return ProtoMessageBundle.defaultInstance;
    }
	
	/**
	 * Setters are static and mutate the given message in place. Setting first twice keeps bit 0x1
	 * set and keeps only the last value.
	 */
	public static void setFirst(final ProtoMessageBundle protoMessageBundle, final ByteString first) {
        protoMessageBundle.presenceBits |= 0x1;
        protoMessageBundle.first = first;
    }
	
	public static void setSecond(final ProtoMessageBundle protoMessageBundle, final ByteString second) {
        protoMessageBundle.presenceBits |= 0x2;
        protoMessageBundle.second = second;
    }
	
	public static void setFourth(final ProtoMessageBundle protoMessageBundle, final ByteString fourth) {
        protoMessageBundle.presenceBits |= 0x8;
        protoMessageBundle.fourth = fourth;
    }
	
	public static void setThird(final ProtoMessageBundle protoMessageBundle, final ByteString third) {
        protoMessageBundle.presenceBits |= 0x4;
        protoMessageBundle.third = third;
    }
	public final ByteString getFirst() {
        return this.first;
    }

    public final ByteString getSecond() {
        return this.second;
    }

    public final ByteString getFourth() {
        return this.fourth;
    }

    public final ByteString getThird() {
        return this.third;
    }
	
	@Override
	public final Object v(final int n, final GeneratedMessageLite generatedMessageLite) {
        // The code is mapped to an index: 0 gives the byte 1, 2 the raw info, 3 a new empty
        // message, 4 a builder, 5 the default instance and 6 the parser.
        final int method = Log2.ordinalOf(n);
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            if (method != 6) {
                                // Any other index, including 1, raises a NullPointerException.
                                throw null;
                            }
                            // Double-checked locking: the lock is taken only while no parser
                            // exists, and the field is checked again inside the lock so that just
                            // one parser is ever stored.
                            final ProtoParser parser = ProtoMessageBundle.parser;
                            if (parser == null) {
                                ProtoParser parser2;
                                synchronized (ProtoMessageBundle.class) {
                                    parser2 = ProtoMessageBundle.parser;
                                    if (parser2 == null) {
                                        parser2 = new ProtoParserImpl();
                                        ProtoMessageBundle.parser = parser2;
                                    }
                                }
                                return parser2;
                            }
                            return parser;
                        }
                        return ProtoMessageBundle.defaultInstance;
                    }
                    else {
                        final ProtoMessageBundleBuilder builder = new ProtoMessageBundleBuilder(null);
                        return builder;
                    }
                }
                else {
                    final ProtoMessageBundle protoMessageBundle = new ProtoMessageBundle();
                    return protoMessageBundle;
                }
            }
            return new ProtoRawInfo(ProtoMessageBundle.defaultInstance, "", new Object[] { "", "", "", "", "" });
        }
        return (byte)1;
    }
}
