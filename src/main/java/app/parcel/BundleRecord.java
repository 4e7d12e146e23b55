/*
 * Holds a contact record and writes it as a SafeParcelable. writeToParcel opens an object header,
 * writes each field under its own field id from 2 to 8 and then closes the header so the reader
 * can find the record's end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Contact read by BundleCreator: name, organization, title, phones, e-mails, urls, addresses. */
public final class BundleRecord extends AbstractSafeParcelable {
    /**
     * BundleCreator rebuilds the record from the parcel, so its field ids have to match the ones
     * writeToParcel uses.
     */
    public static final Parcelable.Creator<BundleRecord> CREATOR = new BundleCreator();

    public final StringSet name;
    public final String organization;
    public final String title;
    public final IntStringParcelable[] phones;
    public final CountedRecord[] emails;
    public final String[] urls;
    public final LinkRecord[] addresses;

    public BundleRecord(StringSet name, String organization, String title, IntStringParcelable[] phones, CountedRecord[] emails, String[] urls, LinkRecord[] addresses) {
        this.name = name;
        this.organization = organization;
        this.title = title;
        this.phones = phones;
        this.emails = emails;
        this.urls = urls;
        this.addresses = addresses;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start offset has to reach finishObjectHeader, which writes the record's
        // total length at that spot.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The false flag means a null field is left out instead of being written as null; the
        // reader then keeps its default for that field id.
        SafeParcelWriter.writeParcelable(parcel, 2, this.name, flags, false);
        SafeParcelWriter.writeString(parcel, 3, this.organization, false);
        SafeParcelWriter.writeString(parcel, 4, this.title, false);
        // Typed arrays carry each element's own parcel form, so every element type has to be
        // Parcelable with a matching creator.
        SafeParcelWriter.writeTypedArray(parcel, 5, this.phones, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, this.emails, flags, false);
        SafeParcelWriter.writeStringArray(parcel, 7, this.urls, false);
        SafeParcelWriter.writeTypedArray(parcel, 8, this.addresses, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
