/*
 * Rebuilds a ConfigParcel from a Parcel written in the SafeParcel format. It reads the object
 * header to find where the object ends, then reads tagged fields up to that position, filling one
 * local per field id. Fields may arrive in any order. Absent fields keep their defaults of false,
 * null or zero, and unknown ids are skipped, so extra fields do not break parsing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        boolean firstFlag = false;
        boolean secondFlag = false;
        byte[] bytes = null;
        String text = null;
        String[] firstStrings = null;
        String[] secondStrings = null;
        long longValue = 0;
        int intValue = 0;
        // The returned value is this object's end position in the parcel and serves as the loop
        // bound.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Each header packs a field id and a size; the id selects the local, and a repeated id
            // overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    firstFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    intValue = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    bytes = SafeParcelReader.createByteArray(parcel, readHeader);
                    break;
                case 5:
                    firstStrings = SafeParcelReader.createStringArray(parcel, readHeader);
                    break;
                case 6:
                    secondStrings = SafeParcelReader.createStringArray(parcel, readHeader);
                    break;
                case 7:
                    secondFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 8:
                    longValue = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Fails the read if the position does not land exactly on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Constructor argument order differs from field-id order: the int from id 3 is passed
        // after the string from id 2.
        return new ConfigParcel(firstFlag, text, intValue, bytes, firstStrings, secondStrings, secondFlag, longValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ConfigParcel[size];
    }
}
