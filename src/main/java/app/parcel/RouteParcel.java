/*
 * Route record that writes itself in the SafeParcelable layout; CREATOR reads such a parcel back
 * into a RouteParcel. writeToParcel puts fields 1 to 7 inside one object header whose length is
 * filled in at the end. Fields 6 and 7 nest TimeRangeParcel objects, each written inside its own
 * header.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class RouteParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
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
        // Keeps the header's position so finishObjectHeader can write the final size there. Every
        // field write must come between these two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Because writeNull is false, a null string is left out entirely and a reader keeps its
        // default for that id. These ids are the wire format and must stay in step with what
        // CREATOR reads.
        SafeParcelWriter.writeString(parcel, 1, this.originName, false);
        SafeParcelWriter.writeString(parcel, 2, this.destinationName, false);
        SafeParcelWriter.writeString(parcel, 3, this.code, false);
        SafeParcelWriter.writeString(parcel, 4, this.note, false);
        SafeParcelWriter.writeString(parcel, 5, this.title, false);
        // The caller's flags are passed on to the nested parcelable. A null range is left out,
        // just as the strings are.
        SafeParcelWriter.writeParcelable(parcel, 6, this.startRange, i, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.endRange, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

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
