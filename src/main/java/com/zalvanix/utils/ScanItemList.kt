/*
 * Wraps a list of ScanItem so it can pass through a Parcel as one object: the count is written
 * first, then each item in order using ScanItem's own layout.
 */
package com.zalvanix.utils

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ScanItemList(
    val list : List<ScanItem>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(list.size)
        list.forEach{
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ScanItemList> {
        override fun createFromParcel(parcel: Parcel): ScanItemList {
            val size = parcel.readInt()
            // Reads back exactly size items in sequence, so an empty list writes 0 and reads back
            // as an empty list.
            val list = List(size) { ScanItem.CREATOR.createFromParcel(parcel) }
            return ScanItemList(list)
        }

        override fun newArray(size: Int): Array<ScanItemList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanItemList> = Creator()
    }
}
