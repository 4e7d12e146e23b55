/*
 * Parcelable postal address of a contact, with the type at id 2 and the address lines at id 3;
 * writeToParcel and the nested Creator must agree on those ids. Id 1 is never written, and a
 * reader that meets it skips it like any unknown id.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Postal address of a contact (BundleRecord): type and address lines. */
public final class LinkRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LinkRecord> CREATOR = new Creator();

    public final int type;
    public final String[] addressLines;

    public LinkRecord(int type, String[] addressLines) {
        this.type = type;
        this.addressLines = addressLines;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // These ids differ from LinkEntry's 1 and 2, so the two classes cannot stand in for each
        // other in a parcel.
        SafeParcelWriter.writeInt(parcel, 2, this.type);
        SafeParcelWriter.writeStringArray(parcel, 3, this.addressLines, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Reads a LinkRecord back from the ids writeToParcel uses; unknown ids are skipped. */
    public static final class Creator implements Parcelable.Creator<LinkRecord> {
        @Override
        public LinkRecord createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Missing ids leave type at 0 and addressLines null.
            int type = 0;
            String[] addressLines = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of the header are the id; the full header is passed on so each
                // read knows the field's length.
                switch ((char) header) {
                    case 2:
                        type = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        addressLines = SafeParcelReader.createStringArray(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LinkRecord(type, addressLines);
        }

        @Override
        public LinkRecord[] newArray(int size) {
            return new LinkRecord[size];
        }
    }
}
