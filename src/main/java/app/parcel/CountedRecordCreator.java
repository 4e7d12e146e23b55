/*
 * Rebuilds a CountedRecord from a safe-parcel object. It reads field headers up to the end offset
 * from validateObjectHeader, fills an int at id 2 and strings at ids 3 to 5, and skips other ids.
 * It then checks that the read position is exactly at that end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a CountedRecord back from the ids its writeToParcel uses; unknown ids are skipped, missing ones keep their defaults. */
public final class CountedRecordCreator implements Parcelable.Creator<CountedRecord> {
    @Override
    public final CountedRecord createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing ids keep these defaults: 0 for the int and null for each string.
        int field2 = 0;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; the full
            // header is still passed on so each read can take the field's length from it.
            switch ((char) header) {
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CountedRecord(field2, field3, field4, field5);
    }

    @Override
    public final CountedRecord[] newArray(int size) {
        return new CountedRecord[size];
    }
}
