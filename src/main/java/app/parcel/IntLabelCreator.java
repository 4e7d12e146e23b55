/*
 * Rebuilds an IntLabelValue from a parcel in the SafeParcelable layout. It first reads the object
 * header to learn where the object ends. It then reads field headers until that position, taking
 * field 1 as the int and field 2 as the string.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntLabelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int number = 0;
        String label = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header are the field id. The full header is still passed to
            // each read so the reader knows the field's size.
            char c = (char) readInt;
            if (c == 1) {
                number = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 2) {
                // Unknown ids are skipped, so extra fields do not break reading. Absent fields
                // stay 0 or null, and a repeated id keeps its last value.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                label = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Throws a parse error unless reading stopped exactly at the end position from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntLabelValue(number, label);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntLabelValue[i];
    }
}
