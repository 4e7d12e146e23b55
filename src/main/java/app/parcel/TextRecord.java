/*
 * Record of fourteen strings written as a safe-parcel object. The constructor assigns its
 * arguments in order to the fields from title through extra. writeToParcel writes the same fields,
 * in the same order, under ids 2 to 15, between beginObjectHeader and finishObjectHeader. CREATOR,
 * a TextRecordCreator, reads the record back. The no-argument constructor leaves every field null.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TextRecord extends AbstractSafeParcelable
{

    public TextRecord()
    {
    }

    public TextRecord(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7,
            String s8, String s9, String s10, String s11, String s12, String s13)
    {
        title = s;
        subtitle = s1;
        summary = s2;
        iconUrl = s3;
        imageUrl = s4;
        linkUrl = s5;
        color = s6;
        label = s7;
        caption = s8;
        footer = s9;
        badge = s10;
        tag = s11;
        note = s12;
        extra = s13;
    }

    public final void writeToParcel(Parcel parcel, int i)
    {
        // i is reassigned to the position that beginObjectHeader returns. finishObjectHeader needs
        // that position to fill in the object's length.
        i = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids start at 2, so nothing is written under id 1. With writeNull false, a null field is
        // simply absent from the parcel.
        SafeParcelWriter.writeString(parcel, 2, title, false);
        SafeParcelWriter.writeString(parcel, 3, subtitle, false);
        SafeParcelWriter.writeString(parcel, 4, summary, false);
        SafeParcelWriter.writeString(parcel, 5, iconUrl, false);
        SafeParcelWriter.writeString(parcel, 6, imageUrl, false);
        SafeParcelWriter.writeString(parcel, 7, linkUrl, false);
        SafeParcelWriter.writeString(parcel, 8, color, false);
        SafeParcelWriter.writeString(parcel, 9, label, false);
        SafeParcelWriter.writeString(parcel, 10, caption, false);
        SafeParcelWriter.writeString(parcel, 11, footer, false);
        SafeParcelWriter.writeString(parcel, 12, badge, false);
        SafeParcelWriter.writeString(parcel, 13, tag, false);
        SafeParcelWriter.writeString(parcel, 14, note, false);
        // Each id is the constructor argument's position plus 1. For example, the fourteenth
        // argument, extra, goes under id 15.
        SafeParcelWriter.writeString(parcel, 15, extra, false);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }

    public static final Parcelable.Creator<TextRecord> CREATOR = new TextRecordCreator();
    public String badge;
    public String caption;
    public String color;
    public String extra;
    public String footer;
    public String iconUrl;
    public String imageUrl;
    public String label;
    public String linkUrl;
    public String note;
    public String subtitle;
    public String summary;
    public String tag;
    public String title;

}
