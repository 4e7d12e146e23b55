/*
 * Parcelable e-mail entry. writeToParcel stores the int at id 1 and the three strings at ids 2 to
 * 4 inside one object header, and the nested Creator reads the same ids back into a new
 * GroupEntry. The ids must stay the same on both sides: changing one only in the writer makes the
 * reader skip that field and keep its default.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** E-mail entry of a contact (MultiArrayParcelable): type, address, subject, body. */
public final class GroupEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GroupEntry> CREATOR = new Creator();

    public final int type;
    public final String address;
    public final String subject;
    public final String body;

    public GroupEntry(int type, String address, String subject, String body) {
        this.type = type;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.type);
        // With writeNull false, a null string is not written at all, so the reader leaves it at
        // its null default.
        SafeParcelWriter.writeString(parcel, 2, this.address, false);
        SafeParcelWriter.writeString(parcel, 3, this.subject, false);
        SafeParcelWriter.writeString(parcel, 4, this.body, false);
        // finishObjectHeader records the object's total length from start, which
        // validateObjectHeader later turns into the end offset.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Reads a GroupEntry back from the ids writeToParcel uses; unknown ids are skipped. */
    public static final class Creator implements Parcelable.Creator<GroupEntry> {
        @Override
        public GroupEntry createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // type stays 0 and the strings stay null when their ids are missing.
            int type = 0;
            String address = null;
            String subject = null;
            String body = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        type = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        address = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        subject = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        body = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        // Unknown ids are skipped using the length in their header.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GroupEntry(type, address, subject, body);
        }

        @Override
        public GroupEntry[] newArray(int size) {
            return new GroupEntry[size];
        }
    }
}
