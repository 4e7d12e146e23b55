/*
 * Holds a scan category's id and optional category group, and makes it Parcelable by hand.
 * writeToParcel writes the id, then a 0/1 flag for whether a group is present, then the group's
 * name. createFromParcel reads those items back in that same order, so the two must change
 * together.
 */
package com.zalvanix.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ScanCategory(
    val id: String?,
    @SerializedName("category_group")
    val categoryGroup: CategoryGroup? = null

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A 0 here means no group, and the reader then skips the name string.
        parcel.writeInt(categoryGroup.let {
            when (it) {
                null -> 0
                else -> 1
            }
        })
        if (categoryGroup?.name != null) {
            parcel.writeString(categoryGroup.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanCategory> = object : Parcelable.Creator<ScanCategory> {
            // A nonzero flag means a name follows, and the group is rebuilt from it with valueOf.
            override fun createFromParcel(parcel: Parcel): ScanCategory = ScanCategory(
                parcel.readString(),
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> {
                            CategoryGroup.valueOf(parcel.readString()!!)
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<ScanCategory?> = arrayOfNulls(size)
        }
    }
}
