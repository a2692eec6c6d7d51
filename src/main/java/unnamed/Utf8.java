/*
 * Encodes strings to UTF-8, computes their encoded length and checks byte ranges for valid UTF-8.
 * The encoder and the length pass reject unpaired surrogate chars. The validator also rejects
 * overlong forms, encoded surrogates and values above U+10FFFF. Each method first walks a
 * pure-ASCII prefix and only then enters its general loop.
 */
package unnamed;

public final class Utf8 {
    public static final Utf8Processor processor;

    static {
        if (FeatureFlags.enabled && FeatureFlags.supported) {
            int i = Constants.value;
        }
        processor = new Utf8Processor();
    }

    /**
     * Writes str into bArr from offset i with room for at most i2 bytes and returns the index just
     * past the last byte written.
     */
    public static int encodeUtf8(String str, byte[] bArr, int i, int i2) {
        char charAt;
        int length = str.length();
        int i5 = 0;
        int i6 = i + i2;
        while (true) {
            if (i5 >= length || i5 + i >= i6 || (charAt = str.charAt(i5)) >= 128) {
                break;
            }
            bArr[i + i5] = (byte) charAt;
            i5++;
        }
        if (i5 == length) {
            return i + length;
        }
        int i7 = i + i5;
        while (i5 < length) {
            char charAt2 = str.charAt(i5);
            if (charAt2 < 128 && i7 < i6) {
                bArr[i7] = (byte) charAt2;
                i7++;
            } else if (charAt2 < 2048 && i7 <= i6 - 2) {
                int i8 = i7 + 1;
                bArr[i7] = (byte) ((charAt2 >>> 6) | 960);
                i7 = i8 + 1;
                bArr[i8] = (byte) ((charAt2 & '?') | 128);
            } else if ((charAt2 < 55296 || charAt2 > 57343) && i7 <= i6 - 3) {
                int i9 = i7 + 1;
                bArr[i7] = (byte) ((charAt2 >>> '\f') | 480);
                int i10 = i9 + 1;
                bArr[i9] = (byte) (((charAt2 >>> 6) & 63) | 128);
                bArr[i10] = (byte) ((charAt2 & '?') | 128);
                i7 = i10 + 1;
            } else if (i7 <= i6 - 4) {
                // Surrogate pair with room for four bytes
                int next = i5 + 1;
                // A high surrogate as the final char has no partner and fails with a decode
                // exception.
                if (next == str.length()) {
                    throw new Utf8DecodeException(i5 - 1, length);
                }
                char charAt3 = str.charAt(next);
                if (!Character.isSurrogatePair(charAt2, charAt3)) {
                    throw new Utf8DecodeException(i5, length);
                }
                int codePoint = Character.toCodePoint(charAt2, charAt3);
                int i11 = i7 + 1;
                bArr[i7] = (byte) ((codePoint >>> 18) | 240);
                int i12 = i11 + 1;
                bArr[i11] = (byte) (((codePoint >>> 12) & 63) | 128);
                int i13 = i12 + 1;
                bArr[i12] = (byte) (((codePoint >>> 6) & 63) | 128);
                i7 = i13 + 1;
                bArr[i13] = (byte) ((codePoint & 63) | 128);
                i5 = next;
            } else {
                // When room runs out, an unpaired surrogate is still reported as a decode error
                // first; only a well-formed char reaches outOfSpace, and 0 is returned if that
                // call returns.
                if (charAt2 >= 55296 && charAt2 <= 57343 && (i5 + 1 == str.length() || !Character.isSurrogatePair(charAt2, str.charAt(i5 + 1)))) {
                    throw new Utf8DecodeException(i5, length);
                }
                EncodingErrors.outOfSpace(charAt2, i7);
                return 0;
            }
            i5++;
        }
        return i7;
    }

    /**
     * Starts at one byte per char and adds extras: (127 - c)>>>31 is 1 exactly when c is above 127
     * (c=200 gives -73, whose sign bit is 1), so chars up to 2047 add one byte.
     */
    public static int encodedLength(String str) {
        int length = str.length();
        int i = 0;
        while (i < length && str.charAt(i) < 128) {
            i++;
        }
        int i2 = length;
        while (true) {
            if (i >= length) {
                break;
            }
            char charAt2 = str.charAt(i);
            if (charAt2 < 2048) {
                i2 += (127 - charAt2) >>> 31;
                i++;
            } else {
                int length2 = str.length();
                int i3 = 0;
                while (i < length2) {
                    char charAt3 = str.charAt(i);
                    if (charAt3 < 2048) {
                        i3 += (127 - charAt3) >>> 31;
                    } else {
                        // A three-byte char adds 2. A surrogate pair also adds 2 here and skips
                        // its low half, so its two chars total 4 bytes. A lone surrogate makes
                        // codePointAt return below 65536 and throws.
                        i3 += 2;
                        if (55296 <= charAt3 && charAt3 <= 57343) {
                            if (Character.codePointAt(str, i) < 65536) {
                                throw new Utf8DecodeException(i, length2);
                            }
                            i++;
                        }
                    }
                    i++;
                }
                i2 += i3;
            }
        }
        // A total past Integer.MAX_VALUE wraps negative and drops below length; the message adds
        // 2^32 back to show the true size.
        if (i2 >= length) {
            return i2;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (i2 + 4294967296L));
    }

    /**
     * Checks bArr from i up to but not including i2. A sequence cut off by i2 gives false, because
     * partialIsValidIncomplete returns either -1 or a value that keeps the nonzero lead byte in
     * its low 8 bits, never 0.
     */
    public static boolean isValidUtf8(byte[] bArr, int i, int i2) {
        processor.getClass();
        while (i < i2 && bArr[i] >= 0) {
            i++;
        }
        if (i < i2) {
            while (i < i2) {
                int i3 = i + 1;
                byte b = bArr[i];
                if (b >= 0) {
                    i = i3;
                } else if (b < -32) {
                    if (i3 >= i2) {
                        return false;
                    }
                    // Leads 0xC0 and 0xC1 (below -62) would be overlong, and a continuation byte
                    // must be at most -65, that is 0x80..0xBF.
                    if (b < -62 || bArr[i3] > -65) {
                        return false;
                    }
                    i = i3 + 1;
                } else if (b < -16) {
                    if (i3 >= i2 - 1) {
                        return partialIsValidIncomplete(bArr, i3, i2) == 0;
                    }
                    int i4 = i3 + 1;
                    byte b2 = bArr[i3];
                    if (b2 > -65) {
                        return false;
                    }
                    // After 0xE0, a second byte below 0xA0 would be overlong; after 0xED, one of
                    // 0xA0 or more would encode a surrogate.
                    if (b == -32 && b2 < -96) {
                        return false;
                    }
                    if (b == -19 && b2 >= -96) {
                        return false;
                    }
                    if (bArr[i4] > -65) {
                        return false;
                    }
                    i = i4 + 1;
                } else if (i3 >= i2 - 2) {
                    return partialIsValidIncomplete(bArr, i3, i2) == 0;
                } else {
                    int i5 = i3 + 1;
                    int i6 = bArr[i3];
                    // Only valid lead and second-byte pairs leave the top two bits zero. For lead
                    // 0xF0 (b<<28 is 0), second byte 0x90 gives 0 and is kept, while 0x8F gives -1
                    // and is rejected. For lead 0xF4 (b<<28 is 0x40000000), 0x8F passes and 0x90
                    // gives 1 and is rejected.
                    if (i6 > -65 || ((b << 28) + (i6 + 112)) >> 30 != 0) {
                        return false;
                    }
                    int i7 = i5 + 1;
                    if (bArr[i5] > -65) {
                        return false;
                    }
                    i = i7 + 1;
                    if (bArr[i7] > -65) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static int partialIsValidThree(int i, int i2, int i3) {
        if (i > -12 || i2 > -65 || i3 > -65) {
            return -1;
        }
        return (i2 << 8) ^ i ^ (i3 << 16);
    }

    public static int partialIsValidTwo(int i, int i2) {
        if (i > -12 || i2 > -65) {
            return -1;
        }
        return i ^ (i2 << 8);
    }

    /**
     * i is the index after the lead byte, so i2 - i counts the continuation bytes present; only 0,
     * 1 or 2 are handled, and any other count goes to MultiAdapter.throwAssertion.
     */
    public static int partialIsValidIncomplete(byte[] bArr, int i, int i2) {
        int i3 = i2 - i;
        byte b = bArr[i - 1];
        if (i3 == 0) {
            if (b > -12) {
                return -1;
            }
            return b;
        } else if (i3 != 1) {
            if (i3 != 2) {
                MultiAdapter.throwAssertion();
                return 0;
            }
            byte b2 = bArr[i];
            byte b3 = bArr[i + 1];
            if (b > -12 || b2 > -65 || b3 > -65) {
                return -1;
            }
            return b ^ (b2 << 8) ^ (b3 << 16);
        } else {
            byte b4 = bArr[i];
            if (b > -12 || b4 > -65) {
                return -1;
            }
            return b ^ (b4 << 8);
        }
    }
}
