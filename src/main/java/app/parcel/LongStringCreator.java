/*
 * Rebuilds a StringPairParcelable from a parcel in the SafeParcelable layout. It reads field
 * headers up to the end position from the object header, taking field 2 as the first string and
 * field 3 as the second. Fields not present stay null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LongStringCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header are the field id; the full header is still passed on
            // so the reader knows the field's size.
            char type = (char) readInt;
            if (type != 2) {
                if (type != 3) {
                    // Ids other than 2 and 3 are skipped; a repeated id overwrites the earlier
                    // value.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    second = SafeParcelReader.createString(parcel, readInt);
                }
            } else {
                first = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Throws a parse error unless the reads ended exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringPairParcelable(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringPairParcelable[i];
    }
}
