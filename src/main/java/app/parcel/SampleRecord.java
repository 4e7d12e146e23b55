/*
 * Holds four ints and a long timestamp and writes them as safe-parcel fields 2 to 6, with the long
 * under id 5 and fourth under id 6; no field uses id 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Safe-parcelable value read by RecordCreator; writeToParcel uses the field ids that creator reads. */
public final class SampleRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SampleRecord> CREATOR = new RecordCreator();

    public final int first;
    public final int second;
    public final int third;
    /**
     * This value is written with writeLong, so a reader must read id 5 as a long; reading it as an
     * int fails the size check.
     */
    public final long timestamp;
    public final int fourth;

    public SampleRecord(int first, int second, int third, long timestamp, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        this.fourth = fourth;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader later patches the length into the header begun here.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.first);
        SafeParcelWriter.writeInt(parcel, 3, this.second);
        SafeParcelWriter.writeInt(parcel, 4, this.third);
        SafeParcelWriter.writeLong(parcel, 5, this.timestamp);
        SafeParcelWriter.writeInt(parcel, 6, this.fourth);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
