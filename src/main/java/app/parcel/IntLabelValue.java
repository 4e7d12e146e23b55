/*
 * Parcelable pair of an int and a string, written as one safe-parcel object and read back through
 * CREATOR.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Safe-parcelable value read by IntLabelCreator; writeToParcel uses the field ids that creator reads. */
public final class IntLabelValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntLabelValue> CREATOR = new IntLabelCreator();

    public final int number;
    public final String label;

    public IntLabelValue(int number, String label) {
        this.number = number;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The number is written at id 1.
        SafeParcelWriter.writeInt(parcel, 1, this.number);
        // A null label is left out of the parcel because writeNull is false, so a reader finds no
        // field at id 2.
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
