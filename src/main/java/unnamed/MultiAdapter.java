/*
 * Implements several single-method interfaces in one class, with the int type chosen at
 * construction selecting the branch in apply and getDescriptors, while the other interface methods
 * ignore it. The AdapterSource constructor fixes type 14, and the int constructor accepts any
 * code. The static members are small helpers that build strings with StringBuilder or throw a
 * specific exception with a composed message, so callers can raise it in one call.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;

public final class MultiAdapter implements DescriptorProvider, Transformer, Comparator2, ReleaseHandler, Invoker, LibraryVersionComponent.VersionExtractor, PrimitiveConstructor.PrimitiveConstructionFunction, Scaler {
    public final int type;

    /**
     * The source argument is not kept; type 14 makes apply return its input as a Value and
     * getDescriptors use the default branch.
     */
    public MultiAdapter(AdapterSource source) {
        this.type = 14;
    }

    /**
     * Attaches an AtProtobuf property carrying the tag to the builder and then builds it, so tag 3
     * yields a descriptor marked with protobuf tag 3.
     */
    public static FieldDescriptor withTag(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * Adds a spacer sized by DpUnits.of(modifier, f) through the composer before resolving f2, and
     * returns what the composer resolves.
     */
    public static Object invokeWith(ModifierCompanion modifier, float f, Composer composer, StateFactory f2) {
        SpacerKt.spacerSize(composer, DpUnits.of(modifier, f));
        return composer.resolve(f2);
    }

    /**
     * Interleaves the four values as string, n, string2, n2, so (3, 7, "item[", "]=") gives
     * "item[3]=7".
     */
    public static String formatIndexed(int n, int n2, String string, String string2) {
        return new StringBuilder(string).append(n).append(string2).append(n2).toString();
    }

    /**
     * For example ("x", 5, ';') gives "x5;".
     */
    public static String concatChar(String string, int n, char c) {
        return new StringBuilder(string).append(n).append(c).toString();
    }

    /**
     * The companion is appended through its toString, between the two strings.
     */
    public static String concatObject(String string, Modifier2.Companion companion, String string2) {
        return new StringBuilder(string).append(companion).append(string2).toString();
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    public static void throwNullSubfield(int index, Object value) {
        // With index 2 and value "abc" the message reads "Source subfield 2 is present but null:
        // abc".
        String message = "Source subfield " + index + " is present but null: " + value;
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(Object message) {
        // A null message fails in toString with NullPointerException rather than reaching the
        // IllegalStateException.
        throw new IllegalStateException(message.toString());
    }

    public static void throwJsonDataError(Object value, Object path, String prefix) {
        // Given prefix "Expected int but was ", value "x" and path "$.a", the message is "Expected
        // int but was x at path $.a".
        String message = new StringBuilder(prefix).append(value).append(" at path ").append(path).toString();
        throw new JsonDataException(message);
    }

    public static void throwIoError(Object value, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWithParts(String part1, Object part2, Object part3, Object part4) {
        // The parts are joined with no separators, and any null part appears as "null".
        String message = new StringBuilder(part1).append(part2).append(part3).append(part4).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwSecurity(String prefix, Object value, Throwable cause) {
        String message = new StringBuilder(prefix).append(value).toString();
        // The cause is kept on the SecurityException, so its stack trace travels with the message.
        throw new SecurityException(message, cause);
    }

    /**
     * Appends the four strings in the given order, and a null string appends "null".
     */
    public static void appendAll(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
    }

    /**
     * v2 is autoboxed to Integer; if k1 equals k2 the second put replaces the first value.
     */
    public static void putBoth(HashMap map, String k1, Integer v1, int v2, String k2) {
        map.put(k1, v1);
        map.put(k2, v2);
    }

    public static void throwState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalArgumentWith(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIoUnchecked(String message) {
        // The IOException thrown here is caught at once and handed to rethrow, which throws it
        // unchanged, so callers receive a checked IOException from a method that declares none.
        try {
            throw new IOException(message);
        } catch (Throwable t) {
            // The throw keyword is never reached, since rethrow throws first; it only lets the
            // compiler see that the method ends here.
            throw rethrow(t);
        }
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    @Override
    public Object apply(Object obj) {
        // Only codes 8 and 14 have their own branches; every other code, including 1, goes through
        // ValueMapper.
        switch (this.type) {
            case 8: {
                Bundle bundle = (Bundle) obj;
                ArrayList aux;
                // A Bundle without the ItemList.KEY list gives an empty ItemList; otherwise the
                // list is passed to ListUtils.convert with an ItemCreator and the outcome is
                // copied into an Item array.
                return ((aux = bundle.getParcelableArrayList(ItemList.KEY)) == null) ? new ItemList() : new ItemList((Item[]) ListUtils.convert(new ItemCreator(), aux).toArray(new Item[0]));
            }
            case 14:
                // Returns the input unchanged; the cast only throws ClassCastException for a
                // non-Value.
                return (Value) obj;
            default:
                return ValueMapper.map((Value) obj);
        }
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Any key that is not an HmacKey throws ClassCastException before Tink's ChunkedHmacImpl
        // is made.
        return new ChunkedHmacImpl((HmacKey) key);
    }

    @Override
    public String extract(Object obj) {
        // Casts the object to Context and hands it to FirebaseCommonRegistrar.d, returning that
        // string.
        return FirebaseCommonRegistrar.d((Context) obj);
    }

    @Override
    public Descriptor[] getDescriptors() {
        // Type 1 selects ArrayDescriptors and every other type, 14 included, selects
        // DefaultDescriptors.
        switch (this.type) {
            case 1:
                return ArrayDescriptors.create();
            default:
                return DefaultDescriptors.create();
        }
    }

    @Override
    public double scale(double value) {
        // Multiplies the value by MathUtils.FACTOR through MathUtils.multiply, with no use of
        // type.
        return MathUtils.multiply(MathUtils.FACTOR, value);
    }

    @Override
    public void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        // The discarded getClass call throws NullPointerException for a null listener, and the
        // cast throws for a non-listener; nothing else happens.
        listener.getClass();
    }

    @Override
    public void release() {
        ReleaseHandler.releaseAll();
    }

    /**
     * The code n is stored as given, so it decides the branches in apply and getDescriptors.
     */
    public MultiAdapter(int n) {
        this.type = n;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the original throwable is thrown
        // as-is; the RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
