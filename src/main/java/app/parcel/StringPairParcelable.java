package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.AbstractParcelable;
import parcelwriter.ScanLinkType;

/**
 * Its CREATOR is a LongStringCreator, which must read back ids 2 and 3 as written here.
 */
public final class StringPairParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new LongStringCreator();
    public String first;
    public String second;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // first goes under id 2 and second under id 3. No field uses id 1.
        int start = ScanLinkType.beginObjectHeader(parcel, 20293);
        ScanLinkType.writeString(parcel, 2, this.first);
        ScanLinkType.writeString(parcel, 3, this.second);
        ScanLinkType.finishObjectHeader(parcel, start);
    }

    public StringPairParcelable(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    public StringPairParcelable() {
    }
}
