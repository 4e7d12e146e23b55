package com.zalvanix.screens.home;

import com.zalvanix.utils.maps.RestaurantMarker;

/**
 * Forwards the map's camera-idle event to the cluster manager. It does nothing until clusterData
 * and its manager exist.
 */
public final class CameraIdleListener implements e8.a_2.c_2 {
    public final HomeFragment fragment;

    public CameraIdleListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onCameraIdle() {
        HomeFragment homeFragment = this.fragment;
        int i = HomeFragment.ZERO_INDEX;
        ClusterData clusterData = homeFragment.clusterData;
        if (clusterData != null) {
            yb.c_2<RestaurantMarker> clusterManager = clusterData.getClusterManager();
            if (clusterManager != null) {
                clusterManager.onCameraIdle();
            }
        }
    }
}
