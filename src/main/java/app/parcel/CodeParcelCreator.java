/*
 * Rebuilds a CodeParcel from the safe-parcel layout CodeParcel writes, scanning field headers up
 * to the object's end offset.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CodeParcelCreator implements Parcelable.Creator<CodeParcel> {
    @Override
    public final CodeParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when no field 1 is present.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header pick the field: id 1 is read, any other id is skipped
            // using its header so the next readInt lands on a header.
            if ((char) header != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CodeParcel(i);
    }

    @Override
    public final CodeParcel[] newArray(int size) {
        return new CodeParcel[size];
    }
}
