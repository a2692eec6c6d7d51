/*
 * Rebuilds a ResultData from a SafeParcel-encoded Parcel by reading field headers until the
 * object's end position and storing each known field by its ID. IDs 1 and 2 are ints, 3 a string
 * and 4 a long; any other ID is skipped. Fields that never appear keep 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object's data ends, which bounds the loop below.
        int size = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults used when a field is absent from the parcel.
        long j = 0;
        int i = 0;
        int i2 = 0;
        String str = null;
        while (parcel.dataPosition() < size) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                i = SafeParcelReader.readInt(parcel, readHeader);
            } else if (fieldId == 2) {
                i2 = SafeParcelReader.readInt(parcel, readHeader);
            } else if (fieldId == 3) {
                str = SafeParcelReader.createString(parcel, readHeader);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                j = SafeParcelReader.readLong(parcel, readHeader);
            }
        }
        // Throws if the read position does not land exactly on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, size);
        // The field 4 long goes third, ahead of the field 3 string.
        return new ResultData(i, i2, j, str);
    }

    @Override
    public Object[] newArray(int i) {
        // Array form required by Parcelable.Creator for typed arrays.
        return new ResultData[i];
    }
}
