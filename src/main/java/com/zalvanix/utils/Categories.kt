/*
 * Parcelable category made of a display name and an integer id.
 */
package com.zalvanix.utils

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Categories(
    val category_name: String,
    val id: Int
) : Parcelable {}
