/*
 * Holds an int priority and a boolean enabled flag and writes them as a safe parcel, with
 * FlagsCreator as the CREATOR that reads them back. equals and hashCode both use exactly these two
 * fields, so instances holding the same pair compare equal and hash alike.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FlagsParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagsParcelable> CREATOR = new FlagsCreator();
    public boolean enabled;
    public int priority;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 2 and 3 must stay in step with FlagsCreator, which reads id 2 as an int and id 3 as
        // a boolean. No field uses id 1.
        SafeParcelWriter.writeInt(parcel, 2, this.priority);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public FlagsParcelable(int i, boolean z) {
        this.priority = i;
        this.enabled = z;
    }

    /**
     * The no-argument constructor leaves priority at 0 and enabled at false.
     */
    public FlagsParcelable() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlagsParcelable)) {
            return false;
        }
        FlagsParcelable flagsParcelable = (FlagsParcelable) obj;
        return this.priority == flagsParcelable.priority && Objects.equals(Boolean.valueOf(this.enabled), Boolean.valueOf(flagsParcelable.enabled));
    }

    @Override
    public final int hashCode() {
        // Hashing the same two boxed values that equals compares keeps hashCode consistent with
        // equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.priority), Boolean.valueOf(this.enabled)});
    }
}
