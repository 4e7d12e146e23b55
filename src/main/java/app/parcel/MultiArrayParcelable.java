/*
 * Immutable record of a header value, a title, a subtitle, three typed arrays and a string array,
 * written as one safe parcel under ids 1 to 7. MultiArrayCreator, its CREATOR, must read the same
 * ids back into the constructor's seven arguments in the same order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MultiArrayParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MultiArrayParcelable> CREATOR = new MultiArrayCreator();
    public final GroupEntry[] groups;
    public final SevenStringValue header;
    public final LinkEntry[] links;
    public final IntLabelValue[] items;
    public final String subtitle;
    public final String title;
    public final String[] tags;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The flags i are passed on to the nested header and to the typed-array elements, so those
        // are written with the same flags as this object.
        SafeParcelWriter.writeParcelable(parcel, 1, this.header, i, false);
        SafeParcelWriter.writeString(parcel, 2, this.title, false);
        SafeParcelWriter.writeString(parcel, 3, this.subtitle, false);
        // writeTypedArray writes each element as a nested Parcelable. With false, a null array is
        // left out of the parcel instead of being marked as null.
        SafeParcelWriter.writeTypedArray(parcel, 4, this.items, i, false);
        SafeParcelWriter.writeTypedArray(parcel, 5, this.groups, i, false);
        SafeParcelWriter.writeStringArray(parcel, 6, this.tags, false);
        SafeParcelWriter.writeTypedArray(parcel, 7, this.links, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * The arrays are kept by reference, so later changes the caller makes to them show in this
     * object and in what it writes.
     */
    public MultiArrayParcelable(SevenStringValue sevenStringValue, String str, String str2, IntLabelValue[] intLabelValueArr, GroupEntry[] groupEntryArr, String[] strArr, LinkEntry[] linkEntryArr) {
        this.header = sevenStringValue;
        this.title = str;
        this.subtitle = str2;
        this.items = intLabelValueArr;
        this.groups = groupEntryArr;
        this.tags = strArr;
        this.links = linkEntryArr;
    }
}
