/*
 * Carries two strings and writes them as safe-parcel fields 1 and 2, between an object header and
 * its length.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Safe-parcelable value read by StringPairCreator; writeToParcel uses the field ids that creator reads. */
public final class StringPairRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairRecord> CREATOR = new StringPairCreator();

    public final String first;
    public final String second;

    public StringPairRecord(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null value writes no field, so the reader never meets id 1 and keeps its
        // own default.
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
