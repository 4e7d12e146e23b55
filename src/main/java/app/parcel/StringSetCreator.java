/*
 * Builds a StringSet from a safe-parcel object by reading headers until the end offset returned by
 * validateObjectHeader. Field ids 2 through 8 fill the seven constructor arguments in order, any
 * other id is skipped, and a field that never appears stays null. ensureAtEnd then checks the
 * position matches that end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringSetCreator implements Parcelable.Creator<StringSet> {
    @Override
    public final StringSet createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The switch uses the low 16 bits of the header; a repeated id overwrites the earlier
            // value, e.g. two field-2 entries keep the second string.
            switch ((char) header) {
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    str5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    str6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    str7 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping consumes the field's data so the next readInt lands on the
                    // following header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringSet(str, str2, str3, str4, str5, str6, str7);
    }

    @Override
    public final StringSet[] newArray(int size) {
        return new StringSet[size];
    }
}
