package com.zalvanix.utils.maps

import category.MetaCategory
import com.google.android.gms.maps.model.LatLng
import yb.b_2

/**
 * Data-class equality covers every field, so copies differing only in isSelected or obreRel
 * are unequal.
 */
data class RestaurantMarker(
    val mPosition: LatLng,
    val mTitle: String? = null,
    val mSnippet: String? = null,
    val tag: Int?,
    val isSelected: Boolean = false,
    val obreRel: List<MetaCategory> = emptyList()
) : b_2{
    override fun getPosition(): LatLng {
        return mPosition
    }

    override fun getTitle(): String? {
        return mTitle
    }

    override fun getSnippet(): String? {
        return mSnippet
    }
}
