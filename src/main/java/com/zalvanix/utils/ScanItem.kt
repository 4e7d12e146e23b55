/*
 * Holds one scanned entry (timestamps, product name, optional product, user, category and
 * restaurant, and a selection flag) and moves it through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must stay in step: each nested object is preceded by an int flag, 0 for
 * null and 1 for present, and fields are read in exactly the order they are written. The Gson
 * names map snake_case JSON keys onto three of the string fields.
 */
package com.zalvanix.utils

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ScanItem(
    @SerializedName("expiry_time_stamp") val expiryTimeStamp: String? = "",
    @SerializedName("time_stamp") val timeStamp: String? = "",
    val products: ScanProduct? = null,
    val user: ScanUser? = null,
    @SerializedName("product_name") val productName: String? = "",
    val category: ScanCategory? = null,
    var isSelected: Boolean = false,
    val restaurant: Restaurant? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(expiryTimeStamp)
        out.writeString(timeStamp)
        // A present product is written inline after flag 1 with no class name, so the reader must
        // call the matching creator directly.
        out.let { if (products == null) it.writeInt(0) else { it.writeInt(1); products.writeToParcel(it, flags) } }
        out.let { if (user == null) it.writeInt(0) else { it.writeInt(1); user.writeToParcel(it, flags) } }
        out.writeString(productName)
        out.let { if (category == null) it.writeInt(0) else { it.writeInt(1); category.writeToParcel(it, flags) } }
        // The Boolean travels as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (isSelected) 1 else 0)
        out.let { if (restaurant == null) it.writeInt(0) else { it.writeInt(1); restaurant.writeToParcel(it, flags) } }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ScanItem> {
        override fun createFromParcel(parcel: Parcel): ScanItem {
            // Arguments follow the constructor's positional order, matching the write order; for
            // example, a null user writes only 0, so the reader goes straight on to productName.
            return ScanItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else ScanProduct.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcelableCreator<ScanUser>().createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else ScanCategory.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcelableCreator<Restaurant>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ScanItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanItem> = Creator()
    }
}
