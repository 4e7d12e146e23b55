/*
 * Rebuilds an IntStringValue from a parcel in the SafeParcelable layout. It reads field headers up
 * to the end position given by the object header: field 2 is the first string, 3 the second and 4
 * the int. For example, a parcel holding only field 4 yields two null strings and that number.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntStringCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which are the field id. The whole
            // header goes to the reader for the field size.
            char c = (char) readInt;
            if (c == 2) {
                first = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 3) {
                second = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 4) {
                // Any other id, including 1, is skipped, and a repeated id keeps its last value.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                number = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Throws a parse error if the reads stopped anywhere but the header's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntStringValue(first, second, number);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntStringValue[i];
    }
}
