package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringSetCreator implements Parcelable.Creator<StringSet> {
    @Override
    public final StringSet createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits, which hold the field id. Ids 2 to 8 fill the
            // seven strings in constructor order. Other ids are skipped, and a missing field stays
            // null.
            switch ((char) header) {
                case 2:
                    str = SafeParcelReader.f(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.f(parcel, header);
                    break;
                case 4:
                    str3 = SafeParcelReader.f(parcel, header);
                    break;
                case 5:
                    str4 = SafeParcelReader.f(parcel, header);
                    break;
                case 6:
                    str5 = SafeParcelReader.f(parcel, header);
                    break;
                case 7:
                    str6 = SafeParcelReader.f(parcel, header);
                    break;
                case 8:
                    str7 = SafeParcelReader.f(parcel, header);
                    break;
                default:
                    SafeParcelReader.v(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new StringSet(str, str2, str3, str4, str5, str6, str7);
    }

    @Override
    public final StringSet[] newArray(int size) {
        return new StringSet[size];
    }
}
