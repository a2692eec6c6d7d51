/*
 * Protocol buffer lite message with thirteen fields, numbered 1 through 13 by the constants below.
 * Singular fields record presence in presenceBits_, one bit each, and every static set or clear
 * method writes the value and its bit together. The repeated formats field holds enum numbers in
 * an int list that is copied before it is written. v answers the runtime's method-index requests,
 * and parseFrom parses a whole byte array and rejects a message that fails the initialization
 * check.
 */
package unnamed;

public final class ClientSignal extends GeneratedMessageLite<ClientSignal, ClientSignalBuilder> implements MessageLiteOrBuilder {
    public static final int TIMESTAMP_A_FIELD_NUMBER = 1;
    public static final int FLAG_B_FIELD_NUMBER = 2;
    public static final int DURATION_C_FIELD_NUMBER = 3;
    public static final int DURATION_D_FIELD_NUMBER = 4;
    public static final int FORMATS_FIELD_NUMBER = 5;
    public static final int DATA_DESCRIPTOR_FIELD_NUMBER = 6;
    public static final int ENUM_E_FIELD_NUMBER = 7;
    public static final int ENUM_F_FIELD_NUMBER = 8;
    public static final int ENUM_G_FIELD_NUMBER = 9;
    public static final int INT_H_FIELD_NUMBER = 10;
    public static final int ENUM_I_FIELD_NUMBER = 11;
    public static final int ENUM_J_FIELD_NUMBER = 12;
    public static final int LONG_K_FIELD_NUMBER = 13;
    /**
     * Created on first demand in v and published through this volatile field.
     */
    private static volatile ProtoParser<ClientSignal> parser;
    /**
     * Maps stored format numbers back to AdFormatType; a number with no matching constant reads as
     * AD_FORMAT_TYPE_UNSPECIFIED.
     */
    private static final IntEnumConverter<AdFormatType> formatsConverter = new IntEnumConverter<AdFormatType>() {
        public Object convert(int i) {
            AdFormatType format = AdFormatType.forNumber(i);
            return format == null ? AdFormatType.AD_FORMAT_TYPE_UNSPECIFIED : format;
        }
    };
    /**
     * Shared default instance, registered with the runtime in the static block and returned for
     * index 5 in v.
     */
    private static final ClientSignal DEFAULT_INSTANCE = new ClientSignal();

    private long timestampA_;
    private int flagB_;
    private long durationC_;
    private long durationD_;
    private int enumE_;
    /**
     * Presence bits: 1 timestampA, 2 flagB, 4 durationC, 8 durationD, 16 dataDescriptor, 32 enumE,
     * 64 enumF, 128 enumG, 256 intH, 512 enumI, 1024 enumJ, 2048 longK. The repeated formats field
     * has no bit.
     */
    private int presenceBits_;
    private DataDescriptor dataDescriptor_;
    /**
     * Starts as the shared EMPTY list. Mutators check its mutable flag and swap in a copy first,
     * so writes go to the copy rather than the shared list.
     */
    private IntValueList formats_ = IntValueArrayList.EMPTY;
    private int enumF_;
    private int enumG_;
    private int intH_;
    private int enumI_;
    private int enumJ_;
    private long longK_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ClientSignal.class, DEFAULT_INSTANCE);
    }

    public static ClientSignalBuilder newBuilder() {
        return (ClientSignalBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parses the full array against the empty registry; checkMessageInitialized then rejects the
     * message if it is not initialized, before the cast.
     */
    public static ClientSignal parseFrom(byte[] bytes) throws ProtoParseException {
        int length = bytes.length;
        ClientSignal defaultInstance = DEFAULT_INSTANCE;
        ParseRegistry sharedRegistry = ParseRegistry.sharedRegistry;
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(defaultInstance, bytes, 0, length, ParseRegistry.EMPTY_REGISTRY);
        GeneratedMessageLite.checkMessageInitialized(message);
        return (ClientSignal) message;
    }

    /**
     * Ensures a mutable list first, asking for twice the current size as capacity (3 elements give
     * 6). It then appends each format's number in iteration order; a null element throws when its
     * number is read.
     */
    public static void addAllFormats(ClientSignal clientSignal, Iterable iterable) {
        IntValueList formats = clientSignal.formats_;
        if (!((ProtobufListBase) formats).mutable) {
            IntValueArrayList list = (IntValueArrayList) formats;
            int size = list.size;
            clientSignal.formats_ = list.mutableCopyWithCapacity(size + size);
        }
        for (AdFormatType format : (Iterable<AdFormatType>) iterable) {
            ((IntValueArrayList) clientSignal.formats_).addInt(format.value);
        }
    }

    /**
     * Same copy-before-write step as addAllFormats, then appends one number; getClass makes a null
     * message or format throw a NullPointerException.
     */
    public static void addFormat(ClientSignal clientSignal, AdFormatType format) {
        clientSignal.getClass();
        format.getClass();
        IntValueList formats = clientSignal.formats_;
        if (!((ProtobufListBase) formats).mutable) {
            IntValueArrayList list = (IntValueArrayList) formats;
            int size = list.size;
            clientSignal.formats_ = list.mutableCopyWithCapacity(size + size);
        }
        ((IntValueArrayList) clientSignal.formats_).addInt(format.value);
    }

    /**
     * Each clear method ANDs with the complement of its bit and resets the value to 0; -65 is ~64,
     * so only bit 64 is dropped and the other bits stay.
     */
    public static void clearEnumF(ClientSignal clientSignal) {
        clientSignal.presenceBits_ &= -65;
        clientSignal.enumF_ = 0;
    }

    public static void clearEnumG(ClientSignal clientSignal) {
        clientSignal.presenceBits_ &= -129;
        clientSignal.enumG_ = 0;
    }

    /**
     * Returns to the shared empty list, so the next add makes a fresh copy.
     */
    public static void clearFormats(ClientSignal clientSignal) {
        clientSignal.getClass();
        clientSignal.formats_ = IntValueArrayList.EMPTY;
    }

    public static void clearIntH(ClientSignal clientSignal) {
        clientSignal.presenceBits_ &= -257;
        clientSignal.intH_ = 0;
    }

    public static void clearEnumJ(ClientSignal clientSignal) {
        clientSignal.presenceBits_ &= -1025;
        clientSignal.enumJ_ = 0;
    }

    /**
     * A number with no matching EnumBoolean constant reads as ENUM_FALSE.
     */
    public final EnumBoolean getFlagB() {
        EnumBoolean value = EnumBoolean.forNumber(this.flagB_);
        return value == null ? EnumBoolean.ENUM_FALSE : value;
    }

    /**
     * Enum setters store the constant's number and set the field's bit; a null value throws when
     * its number is read.
     */
    public static void setEnumF(ClientSignal clientSignal, EnumBoolean value) {
        clientSignal.getClass();
        clientSignal.enumF_ = value.value;
        clientSignal.presenceBits_ |= 64;
    }

    public static void setEnumG(ClientSignal clientSignal, EnumBoolean value) {
        clientSignal.getClass();
        clientSignal.enumG_ = value.value;
        clientSignal.presenceBits_ |= 128;
    }

    /**
     * Replaces the entry at index i with the format's number, after the same copy-before-write
     * step.
     */
    public static void setFormat(ClientSignal clientSignal, int i, AdFormatType format) {
        clientSignal.getClass();
        format.getClass();
        IntValueList formats = clientSignal.formats_;
        if (!((ProtobufListBase) formats).mutable) {
            IntValueArrayList list = (IntValueArrayList) formats;
            int size = list.size;
            clientSignal.formats_ = list.mutableCopyWithCapacity(size + size);
        }
        ((IntValueArrayList) clientSignal.formats_).setInt(i, format.value);
    }

    /**
     * Plain number setters set the bit and store the value, with no range check.
     */
    public static void setIntH(ClientSignal clientSignal, int i) {
        clientSignal.presenceBits_ |= 256;
        clientSignal.intH_ = i;
    }

    public static void setEnumJ(ClientSignal clientSignal, EnumJType value) {
        clientSignal.getClass();
        clientSignal.enumJ_ = value.value;
        clientSignal.presenceBits_ |= 1024;
    }

    public static void clearDataDescriptor(ClientSignal clientSignal) {
        clientSignal.dataDescriptor_ = null;
        clientSignal.presenceBits_ &= -17;
    }

    public static void clearEnumI(ClientSignal clientSignal) {
        clientSignal.presenceBits_ &= -513;
        clientSignal.enumI_ = 0;
    }

    /**
     * With no current descriptor, or only the default instance, the argument is stored as it is.
     * Otherwise the argument is merged into a builder started from the current descriptor and
     * built without the initialization check. Either way bit 16 is set.
     */
    public static void mergeDataDescriptor(ClientSignal clientSignal, DataDescriptor dataDescriptor) {
        DataDescriptor merged;
        clientSignal.getClass();
        dataDescriptor.getClass();
        DataDescriptor current = clientSignal.dataDescriptor_;
        if (current == null || current == DataDescriptor.getDefaultInstance()) {
            merged = dataDescriptor;
        } else {
            MessageBuilder builder = DataDescriptor.newBuilder(clientSignal.dataDescriptor_);
            builder.mergeFrom(dataDescriptor);
            merged = (DataDescriptor) builder.buildPartial();
        }
        clientSignal.dataDescriptor_ = merged;
        clientSignal.presenceBits_ |= 16;
    }

    /**
     * Replaces the descriptor without merging and sets bit 16.
     */
    public static void setDataDescriptor(ClientSignal clientSignal, DataDescriptor dataDescriptor) {
        clientSignal.getClass();
        dataDescriptor.getClass();
        clientSignal.dataDescriptor_ = dataDescriptor;
        clientSignal.presenceBits_ |= 16;
    }

    public static void setEnumI(ClientSignal clientSignal, EnumBoolean value) {
        clientSignal.getClass();
        clientSignal.enumI_ = value.value;
        clientSignal.presenceBits_ |= 512;
    }

    public static void setDurationD(ClientSignal clientSignal, long j) {
        clientSignal.presenceBits_ |= 8;
        clientSignal.durationD_ = j;
    }

    public static void clearDurationD(ClientSignal clientSignal) {
        clientSignal.presenceBits_ &= -9;
        clientSignal.durationD_ = 0;
    }

    public static void setDurationC(ClientSignal clientSignal, long j) {
        clientSignal.presenceBits_ |= 4;
        clientSignal.durationC_ = j;
    }

    public static void clearDurationC(ClientSignal clientSignal) {
        clientSignal.presenceBits_ &= -5;
        clientSignal.durationC_ = 0;
    }

    public static void setFlagB(ClientSignal clientSignal, EnumBoolean value) {
        clientSignal.getClass();
        clientSignal.flagB_ = value.value;
        clientSignal.presenceBits_ |= 2;
    }

    public static void clearFlagB(ClientSignal clientSignal) {
        clientSignal.presenceBits_ &= -3;
        clientSignal.flagB_ = 0;
    }

    /**
     * Returns the stored value without checking bit 1, so it is 0 when never set or after
     * clearing.
     */
    public final long getTimestampAValue() {
        return this.timestampA_;
    }

    public static void setTimestampA(ClientSignal clientSignal, long j) {
        clientSignal.presenceBits_ = 1 | clientSignal.presenceBits_;
        clientSignal.timestampA_ = j;
    }

    public static void clearTimestampA(ClientSignal clientSignal) {
        clientSignal.presenceBits_ &= -2;
        clientSignal.timestampA_ = 0;
    }

    public static void setLongK(ClientSignal clientSignal, long j) {
        clientSignal.presenceBits_ |= 2048;
        clientSignal.longK_ = j;
    }

    public static void clearLongK(ClientSignal clientSignal) {
        clientSignal.presenceBits_ &= -2049;
        clientSignal.longK_ = 0;
    }

    public static void setEnumE(ClientSignal clientSignal, EnumBoolean value) {
        clientSignal.getClass();
        clientSignal.enumE_ = value.value;
        clientSignal.presenceBits_ |= 32;
    }

    public static void clearEnumE(ClientSignal clientSignal) {
        clientSignal.presenceBits_ &= -33;
        clientSignal.enumE_ = 0;
    }

    public static ClientSignal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object v(int i, GeneratedMessageLite message) {
        int index = IllegalStateKt.toMethodIndex(i);
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            EnumBoolean falseValue = EnumBoolean.ENUM_FALSE;
            // The boolean verifier appears once for each of the five EnumBoolean fields, plus one
            // verifier for formats and one for enumJ.
            Object[] objects = new Object[21];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            EnumBooleanVerifier booleanVerifier = EnumBooleanVerifier.INSTANCE;
            AdFormatType unspecifiedFormat = AdFormatType.AD_FORMAT_TYPE_UNSPECIFIED;
            AdFormatTypeVerifier formatVerifier = AdFormatTypeVerifier.INSTANCE;
            EnumJType unspecifiedEnumJ = EnumJType.UNSPECIFIED;
            EnumJTypeVerifier enumJVerifier = EnumJTypeVerifier.INSTANCE;
            objects[3] = booleanVerifier;
            objects[4] = "";
            objects[5] = "";
            objects[6] = "";
            objects[7] = formatVerifier;
            objects[8] = "";
            objects[9] = "";
            objects[10] = booleanVerifier;
            objects[11] = "";
            objects[12] = booleanVerifier;
            objects[13] = "";
            objects[14] = booleanVerifier;
            objects[15] = "";
            objects[16] = "";
            objects[17] = booleanVerifier;
            objects[18] = "";
            objects[19] = enumJVerifier;
            objects[20] = "";
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
        } else if (index == 3) {
            return new ClientSignal();
        } else {
            if (index == 4) {
                return new ClientSignalBuilder(null);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            if (index != 6) {
                throw null;
            }
            // Double-checked locking on the class: the unlocked read skips the lock once a parser
            // exists, and the second read under the lock stops two threads from each creating one.
            ProtoParser<ClientSignal> protoParser = parser;
            if (protoParser == null) {
                synchronized (ClientSignal.class) {
                    protoParser = parser;
                    if (protoParser == null) {
                        protoParser = new ProtoParserImpl();
                        parser = protoParser;
                    }
                }
            }
            return protoParser;
        }
    }
}
