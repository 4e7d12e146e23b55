/*
 * Carries one int across a Parcel, written as field 1 inside a safe-parcel object header;
 * CodeParcelCreator reads it back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodeParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<CodeParcel> CREATOR = new CodeParcelCreator();

    public final int value;

    public CodeParcel(int i) {
        this.value = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the start position that finishObjectHeader needs to record the
        // object's length, so every field write sits between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.value);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
