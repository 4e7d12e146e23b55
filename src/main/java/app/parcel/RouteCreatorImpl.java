/*
 * Rebuilds a RouteParcel by scanning safe-parcel fields up to the object's end. Ids 1 to 5 are
 * strings, and ids 6 and 7 each hold a nested TimeRangeParcel read through its CREATOR. The values
 * go to the constructor in id order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a RouteParcel back from the ids its writeToParcel uses; unknown ids are skipped, missing ones keep their defaults. */
public final class RouteCreatorImpl implements Parcelable.Creator<RouteParcel> {
    @Override
    public final RouteParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        // The two nested values stay null when their ids are absent, so a RouteParcel may carry no
        // time ranges.
        TimeRangeParcel field6 = null;
        TimeRangeParcel field7 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits, which hold the field id.
            switch ((char) header) {
                case 1:
                    field1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, header);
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
                case 6:
                    // The nested read uses exactly the bytes that the field header announces,
                    // which leaves the position at the start of the next field.
                    field6 = SafeParcelReader.createParcelable(parcel, header, TimeRangeParcel.CREATOR);
                    break;
                case 7:
                    field7 = SafeParcelReader.createParcelable(parcel, header, TimeRangeParcel.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the position did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RouteParcel(field1, field2, field3, field4, field5, field6, field7);
    }

    @Override
    public final RouteParcel[] newArray(int size) {
        return new RouteParcel[size];
    }
}
