package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable time range. It writes its eight values under field ids 1 to 8, in constructor order.
 */
public final class TimeRangeParcel extends c7.a_2 {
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
        // The position returned here is handed to S at the end, so every field write must happen
        // between these two calls.
        int headerPosition = b5.k_2.Q(parcel, 20293);
        b5.k_2.E(parcel, 1, this.startHour);
        b5.k_2.E(parcel, 2, this.startMinute);
        b5.k_2.E(parcel, 3, this.endHour);
        b5.k_2.E(parcel, 4, this.endMinute);
        b5.k_2.E(parcel, 5, this.dayOfWeek);
        b5.k_2.E(parcel, 6, this.repeatCount);
        // allDay is the only boolean and label the only string, so they use different writers from
        // the int fields.
        b5.k_2.w(parcel, 7, this.allDay);
        b5.k_2.K(parcel, 8, this.label);
        b5.k_2.S(parcel, headerPosition);
    }

    /**
     * Values are stored as given. Hours, minutes and the label are not range-checked or
     * null-checked.
     */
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
