package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import c7.BaseParcelable;

public final class CountedRecord extends BaseParcelable
{

    /**
     * The no-argument constructor leaves count at 0 and all three strings null.
     */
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
        // Id 1 is unused: count is written at id 2, and title, subtitle and url at ids 3 to 5.
        i = b5.ScanLinkType.beginHeader(parcel, 20293);
        b5.ScanLinkType.writeInt(parcel, 2, count);
        b5.ScanLinkType.writeString(parcel, 3, title);
        b5.ScanLinkType.writeString(parcel, 4, subtitle);
        b5.ScanLinkType.writeString(parcel, 5, url);
        b5.ScanLinkType.finishHeader(parcel, i);
    }

    public static final Parcelable.Creator<CountedRecord> CREATOR = new CountedRecordCreator();
    public int count;
    public String subtitle;
    public String title;
    public String url;

}
