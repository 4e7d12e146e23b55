package com.zalvanix.screens.home

import com.google.maps.android.clustering.ClusterManager
import com.zalvanix.utils.maps.MarkerClusterRenderer
import com.zalvanix.utils.maps.RestaurantMarker

/**
 * Holds the objects used for clustering the restaurant markers.
 *
 * @property clusterManager the [ClusterManager] of the [RestaurantMarker]s
 * @property clusterRenderer the [MarkerClusterRenderer] of the markers
 */
data class ClusterData(
    val clusterManager: ClusterManager<RestaurantMarker>? = null,
    val clusterRenderer: MarkerClusterRenderer? = null
)
