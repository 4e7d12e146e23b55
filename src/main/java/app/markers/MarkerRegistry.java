package app.markers;

import java.util.HashMap;
import java.util.Map;

import app.maps.MapReadyCallbackWrapper;

/** Keeps map markers in named groups; collections maps each marker to the group that owns it. */
public class MarkerRegistry implements MapReadyCallbackWrapper.InfoWindowProvider,
        MapReadyCallbackWrapper.MarkerDragHandler {
    public final Map<Object, MarkerGroup> collections = new HashMap<>();

    /** One group of markers. */
    public class MarkerGroup {
    }
}
