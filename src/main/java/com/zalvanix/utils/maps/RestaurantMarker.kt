package com.zalvanix.utils.maps

import app.category.RelevoMetaCategory as MetaCategory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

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
) : ClusterItem {
    override fun getPosition(): LatLng {
        return mPosition
    }

    override fun getTitle(): String? {
        return mTitle
    }

    override fun getSnippet(): String? {
        return mSnippet
    }

    // No z-index of its own; the renderer's default stacking applies.
    override fun getZIndex(): Float? = null
}
