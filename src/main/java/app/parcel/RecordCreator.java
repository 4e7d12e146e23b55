/*
 * Rebuilds a SampleRecord from a safe-parcel stream. After validateObjectHeader gives the end
 * position, the loop reads field headers up to it. Ids 2, 3, 4 and 6 decode as ints and id 5
 * decodes as a long. Id 1 and unknown ids are skipped, fields absent from the parcel keep their 0
 * defaults, and a repeated id keeps the last value read.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator
    implements Parcelable.Creator
{

    public RecordCreator()
    {
    }

    public final Object createFromParcel(Parcel parcel)
    {
        long l = 0L;
        int l1 = 0;
        int i1 = 0;
        int k1 = 0;
        int j1 = 0;
        int i = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = parcel.readInt();
            // The (char) cast keeps the low 16 bits of the header, which are the field id. The
            // reader still needs the whole header to find the field's size.
            switch((char)j)
            {
            case 1: // '\001'
            default:
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, j);
                break;

            case 2: // '\002'
                l1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, j);
                break;

            case 3: // '\003'
                i1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, j);
                break;

            case 4: // '\004'
                k1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, j);
                break;

            case 5: // '\005'
                l = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(parcel, j);
                break;

            case 6: // '\006'
                j1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, j);
                break;
            }
        } while(true);
        // This check fails if the read position does not land exactly on the end position i.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, i);
        // The arguments follow id order 2 to 6. For example, a parcel holding only id 5 with the
        // value 7 gives SampleRecord(0, 0, 0, 7, 0).
        return new SampleRecord(l1, i1, k1, l, j1);
    }

    public final Object[] newArray(int i)
    {
        return new SampleRecord[i];
    }
}
