/*
 * Holds two strings written under safe-parcel ids 2 and 3, first then second. Its CREATOR is a
 * LongStringCreator, which has to read id 2 back as first and id 3 as second.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPairParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new LongStringCreator();
    public String first;
    public String second;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null string is omitted from the parcel, so either id may be absent.
        SafeParcelWriter.writeString(parcel, 2, this.first, false);
        SafeParcelWriter.writeString(parcel, 3, this.second, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public StringPairParcelable(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    /**
     * The empty constructor leaves both strings null.
     */
    public StringPairParcelable() {
    }
}
