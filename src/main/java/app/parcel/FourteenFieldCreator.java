/*
 * Rebuilds a FourteenFieldParcelable from a safe-parcel object holding strings at ids 1 through
 * 14. validateObjectHeader gives the end offset, and the loop reads one header per field and
 * stores the string by its id. Other ids are skipped by their length, and ensureAtEnd checks that
 * the reader stopped exactly at that end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a FourteenFieldParcelable back from the ids its writeToParcel uses; unknown ids are skipped, missing ones keep their defaults. */
public final class FourteenFieldCreator implements Parcelable.Creator<FourteenFieldParcelable> {
    @Override
    public final FourteenFieldParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every field starts null, so an id absent from the parcel reaches the constructor as
        // null.
        String field1 = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        String field9 = null;
        String field10 = null;
        String field11 = null;
        String field12 = null;
        String field13 = null;
        String field14 = null;
        // Fields may arrive in any order, and an id seen twice keeps its last value, because each
        // case just overwrites its local.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header carry the id; the whole header goes to the reader
            // calls, which take the field length from it.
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
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping uses the length in the header, so ids this creator does not know
                    // leave the following fields readable.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order must match the constructor's parameter order; all fourteen are Strings,
        // so a swap would still compile and quietly move values between fields.
        return new FourteenFieldParcelable(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14);
    }

    @Override
    public final FourteenFieldParcelable[] newArray(int size) {
        return new FourteenFieldParcelable[size];
    }
}
