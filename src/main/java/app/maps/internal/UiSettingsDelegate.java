/*
 * Contract for map UI settings; every setter takes no argument, so each call applies one fixed
 * setting.
 */
package app.maps.internal;

import android.os.IInterface;

public interface UiSettingsDelegate extends IInterface {
    public void setZoomControlsEnabled();

    public void setZoomGesturesEnabled();

    public void setTiltGesturesEnabled();

    public void setMyLocationButtonEnabled();

    public void setScrollGesturesEnabled();

    public void setCompassEnabled();

}
