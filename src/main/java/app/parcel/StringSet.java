/*
 * Carries seven strings and writes them as safe-parcel string fields whose ids run one above the
 * field number, from value1 under id 2 to value7 under id 8; id 1 is not used.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Safe-parcelable value read by StringSetCreator; writeToParcel uses the field ids that creator reads. */
public final class StringSet extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringSet> CREATOR = new StringSetCreator();

    public final String value1;
    public final String value2;
    public final String value3;
    public final String value4;
    public final String value5;
    public final String value6;
    public final String value7;

    public StringSet(String value1, String value2, String value3, String value4, String value5, String value6, String value7) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Begins the object header, and finishObjectHeader at the end fills in the length, so all
        // field writes must go between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Because of the false flag, null values are dropped rather than written, and a reader
        // then keeps its default for that id.
        SafeParcelWriter.writeString(parcel, 2, this.value1, false);
        SafeParcelWriter.writeString(parcel, 3, this.value2, false);
        SafeParcelWriter.writeString(parcel, 4, this.value3, false);
        SafeParcelWriter.writeString(parcel, 5, this.value4, false);
        SafeParcelWriter.writeString(parcel, 6, this.value5, false);
        SafeParcelWriter.writeString(parcel, 7, this.value6, false);
        SafeParcelWriter.writeString(parcel, 8, this.value7, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
