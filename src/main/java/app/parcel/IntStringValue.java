/*
 * Parcelable holding two strings and an int, written into one safe-parcel object and read back
 * through CREATOR.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Safe-parcelable value read by IntStringCreator; writeToParcel uses the field ids that creator reads. */
public final class IntStringValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringValue> CREATOR = new IntStringCreator();

    public final String first;
    public final String second;
    public final int number;

    public IntStringValue(String first, String second, int number) {
        this.first = first;
        this.second = second;
        this.number = number;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids start at 2 and run first string, second string, number, and a reader must use the
        // same mapping; a null string is omitted because writeNull is false.
        SafeParcelWriter.writeString(parcel, 2, this.first, false);
        SafeParcelWriter.writeString(parcel, 3, this.second, false);
        SafeParcelWriter.writeInt(parcel, 4, this.number);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
