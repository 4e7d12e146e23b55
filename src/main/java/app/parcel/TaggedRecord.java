package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import c7.BaseParcelable;

public final class TaggedRecord extends BaseParcelable
{

    /**
     * There is no no-argument constructor; all three fields are final.
     */
    public TaggedRecord(String s, String s1, int i)
    {
        name = s;
        description = s1;
        priority = i;
    }

    public final void writeToParcel(Parcel parcel, int i)
    {
        i = b5.ScanLinkType.beginHeader(parcel, 20293);
        // Ids start at 1: name is id 1, description id 2, and the int priority id 3.
        b5.ScanLinkType.writeString(parcel, 1, name);
        b5.ScanLinkType.writeString(parcel, 2, description);
        b5.ScanLinkType.writeInt(parcel, 3, priority);
        b5.ScanLinkType.finishHeader(parcel, i);
    }

    public static final Parcelable.Creator<TaggedRecord> CREATOR = new TaggedRecordCreator();
    public final String description;
    public final String name;
    public final int priority;

}
