/*
 * Parcelable calendar event. writeToParcel puts five strings at ids 2 to 6 and two nested
 * parcelables at ids 7 and 8 inside one object header, and CREATOR reads it back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Calendar event read by ItemRecordCreator: five texts, then start and end. */
public final class ItemRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemRecord> CREATOR = new ItemRecordCreator();

    public final String summary;
    public final String description;
    public final String location;
    public final String organizer;
    public final String status;
    public final ReturnScreenProvider start;
    public final ReturnScreenProvider end;

    public ItemRecord(String summary, String description, String location, String organizer, String status, ReturnScreenProvider start, ReturnScreenProvider end) {
        this.summary = summary;
        this.description = description;
        this.location = location;
        this.organizer = organizer;
        this.status = status;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This local start shadows the field start, so the field must be reached as this.start
        // below; without "this.", an int would be passed where a parcelable is expected and the
        // code would not compile.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.summary, false);
        SafeParcelWriter.writeString(parcel, 3, this.description, false);
        SafeParcelWriter.writeString(parcel, 4, this.location, false);
        SafeParcelWriter.writeString(parcel, 5, this.organizer, false);
        SafeParcelWriter.writeString(parcel, 6, this.status, false);
        // Nested values are written with the caller's flags, and a null start or end is left out
        // rather than written as null.
        SafeParcelWriter.writeParcelable(parcel, 7, this.start, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.end, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
