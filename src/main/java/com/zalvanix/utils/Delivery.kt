/*
 * A delivery option with a required name and an optional url, image and color, sent between
 * Android components as a Parcelable.
 */
package com.zalvanix.utils

import android.os.Parcel
import android.os.Parcelable

data class Delivery(val name: String, val url: String? = null, val image: String? = null, val color: String? = null) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Delivery> {
            override fun createFromParcel(parcel: Parcel): Delivery {
                // Reads the fields in the same order writeToParcel writes them; a null name throws
                // here.
                return Delivery(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Delivery?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel: name, url, image, color.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(image)
        parcel.writeString(color)
    }
}
