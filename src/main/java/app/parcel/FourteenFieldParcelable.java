/*
 * Immutable holder of fourteen strings that writes them into a safe parcel, field1 through field14
 * under ids 1 through 14. FourteenFieldCreator, set as CREATOR, has to read the same ids back into
 * the constructor's arguments in the same order for a round trip to restore each field.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FourteenFieldParcelable extends AbstractSafeParcelable {
    /**
     * CREATOR is the static field the Android Parcelable contract looks up to rebuild instances of
     * this class.
     */
    public static final Parcelable.Creator<FourteenFieldParcelable> CREATOR = new FourteenFieldCreator();
    /**
     * The fields are declared in name order, not id order, and the id each one gets in the parcel
     * comes only from writeToParcel.
     */
    public final String field1;
    public final String field10;
    public final String field11;
    public final String field12;
    public final String field13;
    public final String field14;
    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final String field6;
    public final String field7;
    public final String field8;
    public final String field9;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader reserves a header and returns its position, and finishObjectHeader
        // later fills in the total length. This lets a reader skip the whole object even if it
        // knows none of the ids.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null string is left out of the parcel rather than
        // written as a null marker, so that id simply does not appear. For example, a null field5
        // leaves no id 5 entry.
        SafeParcelWriter.writeString(parcel, 1, this.field1, false);
        SafeParcelWriter.writeString(parcel, 2, this.field2, false);
        SafeParcelWriter.writeString(parcel, 3, this.field3, false);
        SafeParcelWriter.writeString(parcel, 4, this.field4, false);
        SafeParcelWriter.writeString(parcel, 5, this.field5, false);
        SafeParcelWriter.writeString(parcel, 6, this.field6, false);
        SafeParcelWriter.writeString(parcel, 7, this.field7, false);
        SafeParcelWriter.writeString(parcel, 8, this.field8, false);
        SafeParcelWriter.writeString(parcel, 9, this.field9, false);
        SafeParcelWriter.writeString(parcel, 10, this.field10, false);
        SafeParcelWriter.writeString(parcel, 11, this.field11, false);
        SafeParcelWriter.writeString(parcel, 12, this.field12, false);
        SafeParcelWriter.writeString(parcel, 13, this.field13, false);
        SafeParcelWriter.writeString(parcel, 14, this.field14, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Arguments map in order, str to field1 and onward to str14 to field14. None is checked for
     * null here.
     */
    public FourteenFieldParcelable(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14) {
        this.field1 = str;
        this.field2 = str2;
        this.field3 = str3;
        this.field4 = str4;
        this.field5 = str5;
        this.field6 = str6;
        this.field7 = str7;
        this.field8 = str8;
        this.field9 = str9;
        this.field10 = str10;
        this.field11 = str11;
        this.field12 = str12;
        this.field13 = str13;
        this.field14 = str14;
    }
}
