/*
 * Holds a count and a label and writes them as a safe parcel, with IntStringParcelableCreator as
 * its CREATOR.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntStringParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringParcelable> CREATOR = new IntStringParcelableCreator();
    public int count;
    public String label;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // count goes under id 2 and label under id 3. IntStringParcelableCreator must read the
        // same ids. No field uses id 1.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        // With false as the last argument, a null label is not written at all, so the parcel then
        // has no id 3 entry.
        SafeParcelWriter.writeString(parcel, 3, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public IntStringParcelable(int i, String str) {
        this.count = i;
        this.label = str;
    }

    /**
     * The empty constructor leaves count at 0 and label null.
     */
    public IntStringParcelable() {
    }
}
