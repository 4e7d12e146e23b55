/*
 * Rebuilds a SevenStringValue from a parcel in the SafeParcelable layout. It reads the object
 * header for the end position, then reads one field header at a time until it gets there. Field
 * ids 1 to 7 map in order to the seven string constructor arguments. Any field that does not
 * appear stays null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SevenStringCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits, the field id. For example, a header
            // whose id is 5 fills fifth, and the full header tells the reader how long the string
            // is.
            switch ((char) readInt) {
                case 1:
                    first = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    second = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    third = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    fourth = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    fifth = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    sixth = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    seventh = SafeParcelReader.createString(parcel, readInt);
                    break;
                // Other ids are skipped so the loop can move past them. An id that appears twice
                // keeps the later string.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws a parse error if the last read did not end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SevenStringValue(first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SevenStringValue[i];
    }
}
