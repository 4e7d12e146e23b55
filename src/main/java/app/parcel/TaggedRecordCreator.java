/*
 * Rebuilds a TaggedRecord from safe-parcel fields, where ids 1 and 2 are strings and id 3 is an
 * int. The loop runs until the object's end position.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a TaggedRecord back from the ids its writeToParcel uses; unknown ids are skipped, missing ones keep their defaults. */
public final class TaggedRecordCreator implements Parcelable.Creator<TaggedRecord> {
    @Override
    public final TaggedRecord createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        String field2 = null;
        // Stays 0 when id 3 is missing, while the strings stay null.
        int field3 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits, which hold the field id, take part in the switch.
            switch ((char) header) {
                case 1:
                    field1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the field reads did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TaggedRecord(field1, field2, field3);
    }

    @Override
    public final TaggedRecord[] newArray(int size) {
        return new TaggedRecord[size];
    }
}
