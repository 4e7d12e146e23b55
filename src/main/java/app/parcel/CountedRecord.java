/*
 * Holds a count and three strings and writes them as a safe-parcel object. writeToParcel opens an
 * object header, writes the int under id 2 and title, subtitle and url under ids 3 to 5, then
 * finishes the header so that its length is filled in. CREATOR, a CountedRecordCreator, handles
 * the reading side.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CountedRecord extends AbstractSafeParcelable
{

    public CountedRecord()
    {
    }

    public CountedRecord(int i, String s, String s1, String s2)
    {
        count = i;
        title = s;
        subtitle = s1;
        url = s2;
    }

    public final void writeToParcel(Parcel parcel, int i)
    {
        i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, count);
        SafeParcelWriter.writeString(parcel, 3, title, false);
        SafeParcelWriter.writeString(parcel, 4, subtitle, false);
        SafeParcelWriter.writeString(parcel, 5, url, false);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }

    public static final Parcelable.Creator<CountedRecord> CREATOR = new CountedRecordCreator();
    public int count;
    public String subtitle;
    public String title;
    public String url;

}
