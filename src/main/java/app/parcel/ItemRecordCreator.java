/*
 * Rebuilds an ItemRecord from a safe-parcel stream. createFromParcel reads the object header to
 * learn where the object ends, then reads field headers until that position. Ids 2 to 6 decode as
 * strings, and ids 7 and 8 decode as nested ReturnScreenProvider objects through its CREATOR. Id 1
 * and unknown ids are skipped, missing fields stay null, and a repeated id keeps the last value
 * read. After ensureAtEnd checks the end position, the seven values go to ItemRecord in id order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemRecordCreator
    implements Parcelable.Creator
{

    public ItemRecordCreator()
    {
    }

    public final Object createFromParcel(Parcel parcel)
    {
        String s = null;
        int j1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        String s1 = null;
        String s2 = null;
        String s3 = null;
        String s4 = null;
        ReturnScreenProvider returnscreenprovider = null;
        ReturnScreenProvider returnscreenprovider1 = null;
        do
        {
            if(parcel.dataPosition() >= j1)
                break;
            int i = parcel.readInt();
            // The (char) cast keeps the low 16 bits of the header, which are the field id. The
            // full header is passed to each reader so it can size the field.
            switch((char)i)
            {
            case 1: // '\001'
            default:
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, i);
                break;

            case 2: // '\002'
                s = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, i);
                break;

            case 3: // '\003'
                s1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, i);
                break;

            case 4: // '\004'
                s2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, i);
                break;

            case 5: // '\005'
                s3 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, i);
                break;

            case 6: // '\006'
                s4 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, i);
                break;

            // Ids 7 and 8 have the same type but fill separate constructor arguments, so swapping
            // the ids would swap the two providers.
            case 7: // '\007'
                returnscreenprovider = (ReturnScreenProvider)com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, i, ReturnScreenProvider.CREATOR);
                break;

            case 8: // '\b'
                returnscreenprovider1 = (ReturnScreenProvider)com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, i, ReturnScreenProvider.CREATOR);
                break;
            }
        } while(true);
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, j1);
        return new ItemRecord(s, s1, s2, s3, s4, returnscreenprovider, returnscreenprovider1);
    }

    public final Object[] newArray(int i)
    {
        return new ItemRecord[i];
    }
}
