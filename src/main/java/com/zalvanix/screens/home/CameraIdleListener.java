/*
 * Forwards the map's camera-idle event to the cluster manager held in the home fragment's
 * clusterData, so restaurant marker clusters are recalculated for the camera position once
 * movement stops.
 */
package com.zalvanix.screens.home;

import com.zalvanix.utils.maps.RestaurantMarker;

public final class CameraIdleListener implements com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {
    public final HomeFragment fragment;

    public CameraIdleListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onCameraIdle() {
        HomeFragment homeFragment = this.fragment;
        int i = HomeFragment.ZERO_INDEX;
        ClusterData clusterData = homeFragment.clusterData;
        // If clusterData or its manager is null the event is ignored, and nothing replays it once
        // they become available.
        if (clusterData != null) {
            com.google.maps.android.clustering.ClusterManager<RestaurantMarker> clusterManager = clusterData.getClusterManager();
            if (clusterManager != null) {
                clusterManager.onCameraIdle();
            }
        }
    }
}
