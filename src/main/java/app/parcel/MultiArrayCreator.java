/*
 * Rebuilds a MultiArrayParcelable from a safe-parcel stream. It reads the object header to learn
 * where the object ends, then reads one field header at a time and fills the local named by the
 * field id, stopping at that end. Ids 1 to 7 map to a nested SevenStringValue, two strings, three
 * typed arrays and a string array. Any field that never appears stays null in the result.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a MultiArrayParcelable back from the ids its writeToParcel uses; unknown ids are skipped. */
public final class MultiArrayCreator implements Parcelable.Creator<MultiArrayParcelable> {
    @Override
    public final MultiArrayParcelable createFromParcel(Parcel parcel) {
        // The returned position is the end of this object's data, and both the loop and the final
        // check use it as their bound.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        SevenStringValue header = null;
        String title = null;
        String subtitle = null;
        IntLabelValue[] items = null;
        GroupEntry[] groups = null;
        String[] tags = null;
        LinkEntry[] links = null;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // The field id is held in the low 16 bits of the header, so the cast to char switches
            // on the id alone; the rest of the header tells the reader how many bytes the field
            // takes.
            switch ((char) fieldHeader) {
                case 1:
                    header = SafeParcelReader.createParcelable(parcel, fieldHeader, SevenStringValue.CREATOR);
                    break;
                case 2:
                    title = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    subtitle = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 4:
                    items = SafeParcelReader.createTypedArray(parcel, fieldHeader, IntLabelValue.CREATOR);
                    break;
                case 5:
                    groups = SafeParcelReader.createTypedArray(parcel, fieldHeader, GroupEntry.CREATOR);
                    break;
                case 6:
                    tags = SafeParcelReader.createStringArray(parcel, fieldHeader);
                    break;
                case 7:
                    links = SafeParcelReader.createTypedArray(parcel, fieldHeader, LinkEntry.CREATOR);
                    break;
                default:
                    // Skipping by the size in the header lets this reader parse objects that were
                    // written with extra ids.
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // Throws if reading did not stop exactly at end, so a malformed stream fails here rather
        // than yielding a half-read object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MultiArrayParcelable(header, title, subtitle, items, groups, tags, links);
    }

    @Override
    public final MultiArrayParcelable[] newArray(int size) {
        return new MultiArrayParcelable[size];
    }
}
