/*
 * Describes one scanned product, with image, id, optional ScanCategory and name, and moves it
 * through an Android Parcel. Strings go straight through writeString, while category needs a
 * presence flag, so reader and writer must agree on the order image, id, category flag, category,
 * productName.
 */
package com.zalvanix.utils

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class ScanProduct(
    var image: String? = null,
    val id: String? = null,
    val category: ScanCategory? = null,
    @SerializedName("product_name")
    val productName: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanProduct> = Creator()
    }

    class Creator : Parcelable.Creator<ScanProduct> {
        override fun createFromParcel(parcel: Parcel): ScanProduct {
            return ScanProduct(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ScanCategory.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ScanProduct?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(id)
        if (category == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            category.writeToParcel(out, flags)
        }
        out.writeString(productName)
    }

}
