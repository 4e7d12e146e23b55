/*
 * Holds two doubles, latitude and longitude, and writes them as a safe-parcel object under ids 2
 * and 3. The writes sit between beginObjectHeader and finishObjectHeader, and the latter fills in
 * the object's length. CREATOR, a DoublePairCreator, reads the object back. The no-argument
 * constructor leaves both values at 0.0.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class LocationRecord extends AbstractSafeParcelable
{

    public LocationRecord()
    {
    }

    public LocationRecord(double d, double d1)
    {
        latitude = d;
        longitude = d1;
    }

    public final void writeToParcel(Parcel parcel, int i)
    {
        i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeDouble(parcel, 2, latitude);
        SafeParcelWriter.writeDouble(parcel, 3, longitude);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }

    public static final Parcelable.Creator<LocationRecord> CREATOR = new DoublePairCreator();
    public double latitude;
    public double longitude;

}
