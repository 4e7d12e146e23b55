package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.AbstractParcelable;
import parcelwriter.ScanLinkType;

public final class IntStringParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<IntStringParcelable> CREATOR = new IntStringCreator();
    public int count;
    public String label;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // count goes under id 2 and label under id 3. IntStringCreator must read the same ids. No
        // field uses id 1.
        int start = ScanLinkType.beginObjectHeader(parcel, 20293);
        ScanLinkType.writeInt(parcel, 2, this.count);
        ScanLinkType.writeString(parcel, 3, this.label);
        ScanLinkType.finishObjectHeader(parcel, start);
    }

    public IntStringParcelable(int i, String str) {
        this.count = i;
        this.label = str;
    }

    public IntStringParcelable() {
    }
}
