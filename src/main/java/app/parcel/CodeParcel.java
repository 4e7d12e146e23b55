package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodeParcel extends c7.SafeParcelableBase {
    public static final Parcelable.Creator<CodeParcel> CREATOR = new CodeParcelCreator();

    public final int value;

    public CodeParcel(int i) {
        this.value = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes value as field id 1. CodeParcelCreator reads that same id, so the two must change
        // together.
        int start = b5.ScanLinkType.beginObjectHeader(parcel, 20293);
        b5.ScanLinkType.writeInt(parcel, 1, this.value);
        b5.ScanLinkType.finishObjectHeader(parcel, start);
    }
}
