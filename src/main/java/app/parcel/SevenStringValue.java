/*
 * Carries seven strings and writes them as safe-parcel string fields with ids 1 to 7, in the same
 * order as the fields.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Safe-parcelable value read by SevenStringCreator; writeToParcel uses the field ids that creator reads. */
public final class SevenStringValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SevenStringValue> CREATOR = new SevenStringCreator();

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;

    public SevenStringValue(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position marks the header, and finishObjectHeader uses it to write the
        // total length, so every field write must sit between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false means a null string is left out of the parcel entirely rather than written
        // as a null marker, so a reader sees no field with that id and keeps its own default.
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.writeString(parcel, 3, this.third, false);
        SafeParcelWriter.writeString(parcel, 4, this.fourth, false);
        SafeParcelWriter.writeString(parcel, 5, this.fifth, false);
        SafeParcelWriter.writeString(parcel, 6, this.sixth, false);
        SafeParcelWriter.writeString(parcel, 7, this.seventh, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
