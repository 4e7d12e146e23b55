/*
 * Immutable record of two strings and an int, written as a safe-parcel object. name goes under id
 * 1, description under id 2 and priority under id 3, between beginObjectHeader and
 * finishObjectHeader. Null strings are left out because writeNull is false. CREATOR, a
 * TaggedRecordCreator, reads the record back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TaggedRecord extends AbstractSafeParcelable
{

    public TaggedRecord(String s, String s1, int i)
    {
        name = s;
        description = s1;
        priority = i;
    }

    public final void writeToParcel(Parcel parcel, int i)
    {
        i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeString(parcel, 2, description, false);
        SafeParcelWriter.writeInt(parcel, 3, priority);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }

    public static final Parcelable.Creator<TaggedRecord> CREATOR = new TaggedRecordCreator();
    public final String description;
    public final String name;
    public final int priority;

}
