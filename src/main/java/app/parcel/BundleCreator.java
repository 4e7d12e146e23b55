/*
 * Rebuilds a BundleRecord from a safe-parcel stream. createFromParcel reads the object header to
 * learn where this object ends, then reads one field header at a time until that position. Each
 * field id selects a decoder: a string, a string array, a nested StringSet, or a typed array of
 * IntStringParcelable, CountedRecord or LinkRecord. Id 1 and unknown ids are skipped, and fields
 * missing from the parcel stay null. Once the end is confirmed, the seven values go to the
 * BundleRecord constructor in id order 2 to 8.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class BundleCreator
    implements Parcelable.Creator
{

    public BundleCreator()
    {
    }

    public final Object createFromParcel(Parcel parcel)
    {
        // j1 is the absolute parcel position where this object's payload ends.
        // validateObjectHeader reads the header and computes it, and the loop below stops there.
        int j1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        StringSet headerrecord = null;
        String s = null;
        String s1 = null;
        IntStringParcelable aintstringparcelable[] = null;
        CountedRecord acountedrecord[] = null;
        String as[] = null;
        LinkRecord alinkrecord[] = null;
        do
        {
            if(parcel.dataPosition() >= j1)
                break;
            // The (char) cast keeps the low 16 bits of the header, which are the field id. The
            // full header int still goes to each reader, which uses it to find the field's size.
            int i = parcel.readInt();
            switch((char)i)
            {
            // Id 1 is not read by this creator, so it is skipped like any unknown id.
            // skipUnknownField moves past the field by its size, which keeps the following fields
            // aligned.
            case 1: // '\001'
            default:
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, i);
                break;

            case 2: // '\002'
                // Id 2 is a nested StringSet; ids 5, 6 and 8 are typed arrays, each decoded
                // with its own CREATOR.
                headerrecord = (StringSet)com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, i, StringSet.CREATOR);
                break;

            case 3: // '\003'
                s = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, i);
                break;

            case 4: // '\004'
                s1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, i);
                break;

            case 5: // '\005'
                aintstringparcelable = (IntStringParcelable[])com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, i, IntStringParcelable.CREATOR);
                break;

            case 6: // '\006'
                acountedrecord = (CountedRecord[])com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, i, CountedRecord.CREATOR);
                break;

            case 7: // '\007'
                as = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringArray(parcel, i);
                break;

            case 8: // '\b'
                alinkrecord = (LinkRecord[])com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, i, LinkRecord.CREATOR);
                break;
            }
        } while(true);
        // ensureAtEnd fails if the read position does not match j1. A repeated id does not fail;
        // its later value overwrites the earlier one.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, j1);
        return new BundleRecord(headerrecord, s, s1, aintstringparcelable, acountedrecord, as, alinkrecord);
    }

    public final Object[] newArray(int i)
    {
        // The array is sized for BundleRecord, the type that createFromParcel returns, not for
        // this creator.
        return new BundleRecord[i];
    }
}
