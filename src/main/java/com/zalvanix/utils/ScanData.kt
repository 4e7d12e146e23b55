/*
 * Holds one scan result that kotlinx.serialization can encode, with productId under the key
 * product_id, and that can also travel through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle fields in the same order: productId, bin, items, natureIndex,
 * returnPercent. Each nullable field after productId is preceded by an int flag, 0 for null and 1
 * for present.
 */
package com.zalvanix.utils

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScanData(
    @SerialName(
        "product_id",
    )
    val productId: String?,
    val bin: Bin?,
    val items: List<ScanItem>?,
    val natureIndex: Double?,
    val returnPercent: Double?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanData> = Creator()
    }

    class Creator : Parcelable.Creator<ScanData> {
        override fun createFromParcel(parcel: Parcel): ScanData {
            return ScanData(parcel)
        }

        override fun newArray(size: Int): Array<ScanData?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // Flag 0 yields null without reading further; any other value means the Bin's own data
            // follows immediately.
            if (it == 0) null else parcelableCreator<Bin>().createFromParcel(parcel) // Read based on flag
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // For two items the parcel holds 1, 2, then the two ScanItem records, so the size
                // sets both the capacity and the loop count.
                val size = parcel.readInt()
                val list = ArrayList<ScanItem>(size)
                for (i in 0 until size) {
                    list.add(ScanItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readDouble()
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readDouble()
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // productId needs no flag because writeString records a null string itself.
        parcel.writeString(productId)
        if (bin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bin.writeToParcel(parcel, flags)
        }
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the constructor knows how many ScanItem
            // records to read.
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (natureIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(
                natureIndex,
            )
        }
        if (returnPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(
                returnPercent,
            )
        }
    }
}
