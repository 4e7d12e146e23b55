/*
 * Rebuilds a FlagsParcelable from a safe parcel by reading field id 2 as the int priority and id 3
 * as the boolean enabled flag, matching what FlagsParcelable.writeToParcel writes.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagsCreator implements Parcelable.Creator<FlagsParcelable> {
    @Override // android.os.Parcelable.Creator
    public final FlagsParcelable createFromParcel(Parcel parcel) {
        int w = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        boolean z = false;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header int, which is the value compared
            // as the field id. Ids other than 2 and 3 are skipped, and a missing field leaves 0 or
            // false.
            char c = (char) readInt;
            if (c == 2) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                z = SafeParcelReader.readBoolean(parcel, readInt);
            }
        }
        // ensureAtEnd fails the read when the position does not land exactly on the object's end
        // offset w.
        SafeParcelReader.ensureAtEnd(parcel, w);
        return new FlagsParcelable(i, z);
    }

    @Override // android.os.Parcelable.Creator
    public final FlagsParcelable[] newArray(int i) {
        return new FlagsParcelable[i];
    }
}
