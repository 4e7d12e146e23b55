/*
 * Rebuilds a TimeRangeParcel from safe-parcel fields, where ids 1 to 6 are ints, id 7 is a boolean
 * and id 8 is a string. It loops over field headers until the object's end and passes the eight
 * values to the constructor in id order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a TimeRangeParcel back from the ids its writeToParcel uses; unknown ids are skipped, missing ones keep their defaults. */
public final class TimeRangeCreatorImpl implements Parcelable.Creator<TimeRangeParcel> {
    @Override
    public final TimeRangeParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing ids keep these defaults: 0 for the ints, false for the flag and null for the
        // string.
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        int field5 = 0;
        int field6 = 0;
        boolean field7 = false;
        String field8 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header, which hold the field id, choose the case.
            switch ((char) header) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    // readBoolean expects a 4-byte field, so a field of any other size under id 7
                    // makes the read throw.
                    field7 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TimeRangeParcel(field1, field2, field3, field4, field5, field6, field7, field8);
    }

    @Override
    public final TimeRangeParcel[] newArray(int size) {
        return new TimeRangeParcel[size];
    }
}
