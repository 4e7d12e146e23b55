/*
 * Rebuilds a StringPairRecord from a safe parcel. Id 1 fills str2 and id 2 fills str, and since
 * the constructor receives str2 first, id 1 still becomes the first argument.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator<StringPairRecord> {
    @Override // android.os.Parcelable.Creator
    public final StringPairRecord createFromParcel(Parcel parcel) {
        // Both values default to null, so a missing id yields a null argument. A repeated id keeps
        // its last value.
        String str = null;
        int w = SafeParcelReader.validateObjectHeader(parcel);
        String str2 = null;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // ensureAtEnd fails the read unless the position ends exactly at w, the end offset from
        // the header.
        SafeParcelReader.ensureAtEnd(parcel, w);
        return new StringPairRecord(str2, str);
    }

    @Override // android.os.Parcelable.Creator
    public final StringPairRecord[] newArray(int i) {
        return new StringPairRecord[i];
    }
}
