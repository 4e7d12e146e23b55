/*
 * Holds a calendar date and time as separate integer parts, plus a UTC flag and the raw text, and
 * moves them across a Parcel in the safe-parcel format. writeToParcel writes each field under a
 * fixed id from 2 to 9, and the nested Creator reads the same ids back into the constructor. The
 * two must therefore change together. Neither side uses id 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Date and time of a calendar event (ItemRecord): year, month, day, hours, minutes, seconds, UTC flag, raw text. */
public final class ReturnScreenProvider extends AbstractSafeParcelable {
    /**
     * Parcelable requires a static field named CREATOR, which the framework looks up by name to
     * rebuild instances of this class.
     */
    public static final Parcelable.Creator<ReturnScreenProvider> CREATOR = new Creator();

    public final int year;
    public final int month;
    public final int day;
    public final int hours;
    public final int minutes;
    public final int seconds;
    public final boolean isUtc;
    public final String rawValue;

    public ReturnScreenProvider(int year, int month, int day, int hours, int minutes, int seconds, boolean isUtc, String rawValue) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.isUtc = isUtc;
        this.rawValue = rawValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes a placeholder header whose length finishObjectHeader fills in once every field is
        // written, so these two calls must enclose all the field writes.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.year);
        SafeParcelWriter.writeInt(parcel, 3, this.month);
        SafeParcelWriter.writeInt(parcel, 4, this.day);
        SafeParcelWriter.writeInt(parcel, 5, this.hours);
        SafeParcelWriter.writeInt(parcel, 6, this.minutes);
        SafeParcelWriter.writeInt(parcel, 7, this.seconds);
        SafeParcelWriter.writeBoolean(parcel, 8, this.isUtc);
        // With false, a null rawValue is not written at all, so the reader keeps its null default
        // for id 9.
        SafeParcelWriter.writeString(parcel, 9, this.rawValue, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Reads a ReturnScreenProvider back from the ids writeToParcel uses; unknown ids are skipped. */
    public static final class Creator implements Parcelable.Creator<ReturnScreenProvider> {
        @Override
        public ReturnScreenProvider createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // These are the defaults used when an id is absent: zero for the numbers, false for
            // the flag and null for the text.
            int year = 0;
            int month = 0;
            int day = 0;
            int hours = 0;
            int minutes = 0;
            int seconds = 0;
            boolean isUtc = false;
            String rawValue = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Only the low 16 bits are the field id. For example, a header whose low half is 9
                // lands in the rawValue case, whatever its upper bits say about the size.
                switch ((char) header) {
                    case 2:
                        year = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        month = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        day = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 5:
                        hours = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 6:
                        minutes = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 7:
                        seconds = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 8:
                        isUtc = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 9:
                        rawValue = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        // Fields whose ids fall outside 2 to 9, including id 1, are passed over by
                        // their stated size.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Fails with a parse error if reading did not end exactly at the object's end
            // position.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ReturnScreenProvider(year, month, day, hours, minutes, seconds, isUtc, rawValue);
        }

        @Override
        public ReturnScreenProvider[] newArray(int size) {
            return new ReturnScreenProvider[size];
        }
    }
}
