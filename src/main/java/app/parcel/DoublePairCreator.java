/*
 * Reads a LocationRecord from a safe-parcel object: field 2 becomes the first double, field 3 the
 * second, and any other field is skipped. A field that never appears stays 0.0, and the loop ends
 * at the offset returned by validateObjectHeader.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DoublePairCreator implements Parcelable.Creator<LocationRecord> {
    @Override
    public final LocationRecord createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double d = 0.0d;
        double d2 = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header.
            char fieldId = (char) header;
            if (fieldId == 2) {
                d = SafeParcelReader.readDouble(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                d2 = SafeParcelReader.readDouble(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationRecord(d, d2);
    }

    @Override
    public final LocationRecord[] newArray(int size) {
        return new LocationRecord[size];
    }
}
