/*
 * Immutable pair of strings written as a safe-parcel object, with name under id 1 and value under
 * id 2. The writes sit between an object header and the finish call that records the length.
 * Because writeNull is false, a null string is left out rather than written. CREATOR, a
 * PairCreator, reads the pair back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PairRecord extends AbstractSafeParcelable
{

    public PairRecord(String s, String s1)
    {
        name = s;
        value = s1;
    }

    public final void writeToParcel(Parcel parcel, int i)
    {
        i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeString(parcel, 2, value, false);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }

    public static final Parcelable.Creator<PairRecord> CREATOR = new PairCreator();
    public final String value;
    public final String name;
}
