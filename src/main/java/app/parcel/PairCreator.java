/*
 * Rebuilds a PairRecord from a safe parcel, reading one string under id 1 and one under id 2 and
 * passing them to the constructor in that order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PairCreator implements Parcelable.Creator<PairRecord> {
    @Override // android.os.Parcelable.Creator
    public final PairRecord createFromParcel(Parcel parcel) {
        // Both strings start null, so an id missing from the parcel gives a null argument. If an
        // id appears twice, the later value wins.
        String str = null;
        int w = SafeParcelReader.validateObjectHeader(parcel);
        String str2 = null;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int, which are compared as the
            // field id. Unknown ids are skipped over rather than failing the read.
            switch ((char) readInt) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, w);
        return new PairRecord(str, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final PairRecord[] newArray(int i) {
        return new PairRecord[i];
    }
}
