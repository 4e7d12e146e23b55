package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import c7.BaseParcelable;

public final class LocationRecord extends BaseParcelable
{

    /**
     * The no-argument constructor leaves both coordinates at 0.0.
     */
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
        // Latitude is written at id 2 and longitude at id 3; the creator must read them with the
        // same ids.
        i = b5.ScanLinkType.beginHeader(parcel, 20293);
        b5.ScanLinkType.writeDouble(parcel, 2, latitude);
        b5.ScanLinkType.writeDouble(parcel, 3, longitude);
        b5.ScanLinkType.finishHeader(parcel, i);
    }

    public static final Parcelable.Creator<LocationRecord> CREATOR = new DoublePairCreator();
    public double latitude;
    public double longitude;

}
