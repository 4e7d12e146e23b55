/*
 * Time range record that writes itself in the SafeParcelable layout as fields 1 to 8 inside one
 * object header: six ints, a boolean and a string. CREATOR reads such a parcel back into a
 * TimeRangeParcel. RouteParcel nests two of these as its start and end ranges.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRangeParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<TimeRangeParcel> CREATOR = new TimeRangeCreatorImpl();
    public final int startHour;
    public final int startMinute;
    public final int endHour;
    public final int endMinute;
    public final int dayOfWeek;
    public final int repeatCount;
    public final boolean allDay;
    public final String label;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Keeps the header's position so finishObjectHeader can fill in the total size; every
        // field write must come between the two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Ints and the boolean are always written, even when 0 or false, so fields 1 to 7 always
        // appear in the parcel.
        SafeParcelWriter.writeInt(parcel, 1, this.startHour);
        SafeParcelWriter.writeInt(parcel, 2, this.startMinute);
        SafeParcelWriter.writeInt(parcel, 3, this.endHour);
        SafeParcelWriter.writeInt(parcel, 4, this.endMinute);
        SafeParcelWriter.writeInt(parcel, 5, this.dayOfWeek);
        SafeParcelWriter.writeInt(parcel, 6, this.repeatCount);
        SafeParcelWriter.writeBoolean(parcel, 7, this.allDay);
        // With writeNull false, a null label leaves field 8 out, and a reader keeps its default
        // for it.
        SafeParcelWriter.writeString(parcel, 8, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public TimeRangeParcel(int startHour, int startMinute, int endHour, int endMinute, int dayOfWeek, int repeatCount, boolean allDay, String label) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.dayOfWeek = dayOfWeek;
        this.repeatCount = repeatCount;
        this.allDay = allDay;
        this.label = label;
    }
}
