package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import c7.BaseParcelable;

public final class PairRecord extends BaseParcelable
{

    /**
     * There is no no-argument constructor, and both fields are final.
     */
    public PairRecord(String s, String s1)
    {
        name = s;
        value = s1;
    }

    public final void writeToParcel(Parcel parcel, int i)
    {
        i = b5.ScanLinkType.beginHeader(parcel, 20293);
        // Ids start at 1 here, so the creator must read name as id 1 and value as id 2.
        b5.ScanLinkType.writeString(parcel, 1, name);
        b5.ScanLinkType.writeString(parcel, 2, value);
        b5.ScanLinkType.finishHeader(parcel, i);
    }

    public static final Parcelable.Creator<PairRecord> CREATOR = new PairCreator();
    public final String value;
    public final String name;
}
