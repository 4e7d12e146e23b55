package com.zalvanix.utils.maps

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * The callback handed to the location client: it passes every location result on to [callback].
 */
class LocationCallbackReference(private val callback: LocationCallback) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        callback.onLocationResult(locationResult)
    }
}
