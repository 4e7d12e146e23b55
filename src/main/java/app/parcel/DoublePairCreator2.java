/*
 * Rebuilds a LocationRecord from a SafeParcel-formatted Parcel. Each field header is read in turn,
 * and fields 1 and 2 are read as doubles while any other field is skipped. The reader is then
 * checked to end exactly at the object's end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DoublePairCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves its value at 0.0 in the record.
        double first = 0.0;
        double second = 0.0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id, so a header
            // whose low 16 bits are 2 fills second.
            switch ((char)header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 2: {
                    second = SafeParcelReader.readDouble(parcel, header);
                    continue;
                }
                case 1: {
                    first = SafeParcelReader.readDouble(parcel, header);
                    continue;
                }
            }
        }
        // Reading past the declared end, or stopping short of it, is reported here instead of
        // yielding a record.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationRecord(first, second);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        // Returns an array of length n whose entries are all null.
        return new LocationRecord[n];
    }
}
