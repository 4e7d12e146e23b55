package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable route made of five strings and two nested TimeRangeParcel values, written under ids 1
 * to 7.
 */
public final class RouteParcel extends c7.a_2 {
    public static final Parcelable.Creator<RouteParcel> CREATOR = new RouteCreatorImpl();
    public final String originName;
    public final String destinationName;
    public final String code;
    public final String note;
    public final String title;
    public final TimeRangeParcel startRange;
    public final TimeRangeParcel endRange;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here goes to S at the end, so all field writes must stay between
        // these two calls.
        int headerPosition = b5.k_2.Q(parcel, 20293);
        b5.k_2.K(parcel, 1, this.originName);
        b5.k_2.K(parcel, 2, this.destinationName);
        b5.k_2.K(parcel, 3, this.code);
        b5.k_2.K(parcel, 4, this.note);
        b5.k_2.K(parcel, 5, this.title);
        // The caller's flags i are passed down to both nested ranges.
        b5.k_2.J(parcel, 6, this.startRange, i);
        b5.k_2.J(parcel, 7, this.endRange, i);
        b5.k_2.S(parcel, headerPosition);
    }

    /**
     * References are stored as given, and null strings or ranges are not rejected.
     */
    public RouteParcel(String originName, String destinationName, String code, String note, String title, TimeRangeParcel startRange, TimeRangeParcel endRange) {
        this.originName = originName;
        this.destinationName = destinationName;
        this.code = code;
        this.note = note;
        this.title = title;
        this.startRange = startRange;
        this.endRange = endRange;
    }
}
