/*
 * Carries a scan response with optional ScanData, message and status, and flattens it into an
 * Android Parcel; writeToParcel and Creator.createFromParcel must walk the fields in the same
 * order.
 */
package com.zalvanix.utils

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ScanItemsResponse(
    val data: ScanData?,
    val message: String? = "",
    val status: Int? = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanItemsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ScanItemsResponse> {
        override fun createFromParcel(parcel: Parcel): ScanItemsResponse {
            // Arguments are read in writeToParcel's order: a leading flag of 1 means data or
            // status follows, and 0 means null with nothing more written for that field.
            return ScanItemsResponse(
                if (parcel.readInt() == 0) null else ScanData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ScanItemsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        out.writeString(message)
        // For a status of 200 the parcel gets 1 then 200; for null only 0 is written, which
        // createFromParcel reads back as null.
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
    }
}
