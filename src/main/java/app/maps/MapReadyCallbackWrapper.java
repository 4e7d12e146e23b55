package app.maps;

import app.maps.internal.GoogleMapDelegate;
import app.maps.model.Markerwrapper;

/** The map handed to onMapReady: wraps the map's delegate; also holds the map's listener types. */
public final class MapReadyCallbackWrapper {
    public final GoogleMapDelegate delegate;

    public MapReadyCallbackWrapper(GoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    /** Called once the map is ready to be used. */
    public interface OnMapReadyCallback {
        void onMapReady(MapReadyCallbackWrapper map);
    }

    /** Supplies info-window views for markers. */
    public interface InfoWindowProvider {
    }

    /** Receives marker drag events. */
    public interface MarkerDragHandler {
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Markerwrapper marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Markerwrapper marker);
    }

    public interface OnMarkerClickListener {
        /** Returns true when the click was consumed. */
        boolean onMarkerClick(Markerwrapper marker);
    }
}
