/*
 * Builds three static values once, when the class loads: a key-manager entry pairing the
 * ChaCha20Poly1305 key with AEAD primitives, its key format, and a symmetric key-type descriptor
 * keyed by the Tink type URL. ProtoRuntime.ensureInitialized runs before the descriptor is
 * created.
 */
package unnamed;

public final class ChaCha20Poly1305Keys
{
	public static final KeyConstants keyManagerEntry;
    public static final ChaChaPolyKeyFormat chachaKeyFormat;
    public static final KeyTypeDescriptor chaCha20Poly1305KeyType;
	
	static {
        keyManagerEntry = new KeyConstants(ChaChaPolyKey.class, AeadPrimitive.class, new ChaChaPolyPrimitiveFactory());
        chachaKeyFormat = new ChaChaPolyKeyFormat();
        ProtoRuntime.ensureInitialized();
        chaCha20Poly1305KeyType = new KeyTypeDescriptor("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", AeadPrimitive.class, KeyMaterialType.SYMMETRIC);
    }
}
