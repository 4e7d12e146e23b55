/*
 * Parcelable postal address of a contact. writeToParcel stores the type at id 1 and the address
 * lines as a string array at id 2, and the nested Creator reads those ids back. LinkRecord holds
 * the same fields at ids 2 and 3, so a parcel from one class cannot be read by the other's
 * creator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Postal address of a contact (MultiArrayParcelable): type and address lines. */
public final class LinkEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LinkEntry> CREATOR = new Creator();

    public final int type;
    public final String[] addressLines;

    public LinkEntry(int type, String[] addressLines) {
        this.type = type;
        this.addressLines = addressLines;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.type);
        // A null array is left out, so the reader keeps addressLines null, while an empty array is
        // written and comes back empty.
        SafeParcelWriter.writeStringArray(parcel, 2, this.addressLines, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Reads a LinkEntry back from the ids writeToParcel uses; unknown ids are skipped. */
    public static final class Creator implements Parcelable.Creator<LinkEntry> {
        @Override
        public LinkEntry createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // type defaults to 0 and addressLines to null for missing ids.
            int type = 0;
            String[] addressLines = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        type = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        addressLines = SafeParcelReader.createStringArray(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // ensureAtEnd checks that reading stopped exactly at the end offset taken from the
            // header.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LinkEntry(type, addressLines);
        }

        @Override
        public LinkEntry[] newArray(int size) {
            return new LinkEntry[size];
        }
    }
}
