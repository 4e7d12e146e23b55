package com.zalvanix.utils.maps

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager

/**
 * Cluster manager of the restaurant markers that stops clustering once the map is zoomed in to
 * [CLUSTER_MAX_ZOOM] or closer; [MarkerClusterRenderer] reads [shouldClusterZoom].
 */
class ZoomClusterManager(
    context: Context,
    private val googleMap: GoogleMap?,
    markerManager: MarkerManager
) : ClusterManager<RestaurantMarker>(context, googleMap, markerManager) {

    var shouldClusterZoom = true
        private set

    override fun onCameraIdle() {
        googleMap?.let { shouldClusterZoom = it.cameraPosition.zoom < CLUSTER_MAX_ZOOM }
        super.onCameraIdle()
    }

    companion object {
        const val CLUSTER_MAX_ZOOM = 15.0f
    }
}
