// Stand-in for play-services-maps' SupportMapFragment (com.google.android.gms:play-services-maps), whose map renderer cannot load here; shadows the served class.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Draws nothing. getMapAsync hands the callback a real GoogleMap whose delegate keeps the markers
 * (markers) and the camera (camera) the app sets; a camera move ends at once and then calls the
 * camera-idle listener, as a finished move does on a device.
 */
public class SupportMapFragment extends Fragment {
    private static boolean factoriesReady;

    public final List<MarkerDelegate> markers = new CopyOnWriteArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    /** The listeners the app set, by setter name (e.g. "setOnMapClickListener"). */
    public final Map<String, Object> listeners = new HashMap<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns an empty FrameLayout, whereas the public fragment builds a MapView here, so
        // nothing is ever drawn.
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(getMap()));
    }

    private synchronized GoogleMap getMap() {
        synchronized (SupportMapFragment.class) {
            if (!factoriesReady) {
                // A camera update and a bitmap descriptor are kept as [factory method, arguments].
                CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class,
                        (p, m, a) -> ObjectWrapper.wrap(new Object[] {m.getName(), a})));
                BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi.class,
                        (p, m, a) -> ObjectWrapper.wrap(new Object[] {m.getName(), a})));
                factoriesReady = true;
            }
        }
        if (map == null) {
            map = new GoogleMap(proxy(IGoogleMapDelegate.class, this::onMapCall));
        }
        return map;
    }

    private Object onMapCall(Object self, Method method, Object[] args) throws Exception {
        String name = method.getName();
        switch (name) {
            case "getCameraPosition":
                return camera;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                // Every camera change, animated or not, lands at once, whereas the public map
                // animates over time; a last argument of type zzd gets zzb called, and then the
                // camera-idle listener runs, both inside this call.
                applyCameraUpdate((Object[]) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                Object done = args[args.length - 1];
                if (done instanceof com.google.android.gms.maps.internal.zzd) {
                    ((com.google.android.gms.maps.internal.zzd) done).zzb();
                }
                Object idle = listeners.get("setOnCameraIdleListener");
                if (idle != null) {
                    ((com.google.android.gms.maps.internal.zzp) idle).zzb();
                }
                return null;
            case "addMarker":
                MarkerDelegate marker = new MarkerDelegate((MarkerOptions) args[0]);
                markers.add(marker);
                return marker;
            case "clear":
                markers.clear();
                return null;
            case "getUiSettings":
                return proxy(IUiSettingsDelegate.class, (p, m, a) -> defaultValue(m));
            case "getProjection":
                return proxy(IProjectionDelegate.class, (p, m, a) -> onProjectionCall(m));
            case "setMapStyle":
                // Always reports success, unlike the public map, which returns false when the
                // style cannot be parsed.
                return true;
            case "getMaxZoomLevel":
                // Fixed zoom limits, whereas on a device they depend on the map type and location.
                return 21f;
            case "getMinZoomLevel":
                return 2f;
            default:
                if (name.startsWith("setOn") && args != null && args.length == 1) {
                    listeners.put(name, args[0]);
                    return null;
                }
                // Any other map call does nothing and returns zero, false or null, whereas the
                // public map acts on it.
                return defaultValue(method);
        }
    }

    private void applyCameraUpdate(Object[] update) {
        String kind = (String) update[0];
        Object[] a = (Object[]) update[1];
        LatLng target = camera.target;
        float zoom = camera.zoom;
        switch (kind) {
            case "newCameraPosition":
                camera = (CameraPosition) a[0];
                return;
            case "newLatLng":
                target = (LatLng) a[0];
                break;
            case "newLatLngZoom":
                target = (LatLng) a[0];
                zoom = (Float) a[1];
                break;
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize":
                LatLngBounds bounds = (LatLngBounds) a[0];
                target = bounds.getCenter();
                double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                        bounds.northeast.longitude - bounds.southwest.longitude);
                // Zoom is log2(360 / span) clamped to 2..21, using no view size or padding as the
                // public map does: a 90-degree span gives 2, and a 1-degree span gives about 8.5.
                zoom = (float) Math.max(2, Math.min(21, Math.log(360 / Math.max(span, 1e-6)) / Math.log(2)));
                break;
            case "zoomIn":
                zoom += 1;
                break;
            case "zoomOut":
                zoom -= 1;
                break;
            case "zoomTo":
                zoom = (Float) a[0];
                break;
            case "zoomBy":
            case "zoomByWithFocus":
                zoom += (Float) a[0];
                break;
            default:
                break;
        }
        camera = new CameraPosition(target, zoom, camera.tilt, camera.bearing);
    }

    /** The visible region is a box around the camera target as wide as the zoom level shows. */
    private Object onProjectionCall(Method method) {
        switch (method.getName()) {
            case "getVisibleRegion":
                // The half-width in degrees is 180 / 2^zoom, not derived from the screen size:
                // zoom 2 gives 45 degrees, and latitudes are clipped to ±85.
                double half = 180 / Math.pow(2, camera.zoom);
                LatLng southwest = new LatLng(Math.max(-85, camera.target.latitude - half), camera.target.longitude - half);
                LatLng northeast = new LatLng(Math.min(85, camera.target.latitude + half), camera.target.longitude + half);
                return new VisibleRegion(new LatLng(southwest.latitude, southwest.longitude),
                        new LatLng(southwest.latitude, northeast.longitude), new LatLng(northeast.latitude, southwest.longitude),
                        northeast, new LatLngBounds(southwest, northeast));
            case "fromScreenLocation":
                // Every screen point maps to the camera target, and every LatLng to point (0, 0),
                // unlike the public projection.
                return camera.target;
            case "toScreenLocation":
            case "toScreenLocationWithAltitude":
                return ObjectWrapper.wrap(new Point(0, 0));
            default:
                return defaultValue(method);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "equals":
                    return p == a[0];
                case "hashCode":
                    return System.identityHashCode(p);
                case "toString":
                    return type.getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(p));
                default:
                    return handler.invoke(p, m, a);
            }
        });
    }

    private static Object defaultValue(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        return null;
    }

    /** One marker (the delegate behind com.google.android.gms.maps.model.Marker). */
    public final class MarkerDelegate implements zzah {
        public LatLng position;
        public String title;
        public String snippet;
        public Object icon;
        public Object tag;
        public boolean visible;
        public boolean draggable;
        public boolean flat;
        public boolean infoWindowShown;
        public float alpha;
        public float rotation;
        public float zIndex;
        private final String id;

        MarkerDelegate(MarkerOptions options) {
            id = "m" + markers.size();
            position = options.getPosition();
            title = options.getTitle();
            snippet = options.getSnippet();
            icon = options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zza());
            visible = options.isVisible();
            draggable = options.isDraggable();
            flat = options.isFlat();
            alpha = options.getAlpha();
            rotation = options.getRotation();
            zIndex = options.getZIndex();
        }

        @Override public float zzd() { return alpha; }
        @Override public float zze() { return rotation; }
        @Override public float zzf() { return zIndex; }
        @Override public int zzg() { return System.identityHashCode(this); }
        @Override public IObjectWrapper zzh() { return null; }
        @Override public IObjectWrapper zzi() { return ObjectWrapper.wrap(tag); }
        @Override public LatLng zzj() { return position; }
        @Override public String zzk() { return id; }
        @Override public String zzl() { return snippet; }
        @Override public String zzm() { return title; }
        @Override public void zzn() { infoWindowShown = false; }
        @Override public void zzo() { markers.remove(this); }
        @Override public void zzp(float value) { alpha = value; }
        @Override public void zzq(float u, float v) { }
        @Override public void zzr(boolean value) { draggable = value; }
        @Override public void zzs(boolean value) { flat = value; }
        @Override public void zzt(IObjectWrapper value) { icon = value == null ? null : ObjectWrapper.unwrap(value); }
        @Override public void zzu(IObjectWrapper value) { }
        @Override public void zzv(float u, float v) { }
        @Override public void zzw(LatLng value) { position = value; }
        @Override public void zzx(float value) { rotation = value; }
        @Override public void zzy(String value) { snippet = value; }
        @Override public void zzz(IObjectWrapper value) { tag = ObjectWrapper.unwrap(value); }
        @Override public void zzA(String value) { title = value; }
        @Override public void zzB(boolean value) { visible = value; }
        @Override public void zzC(float value) { zIndex = value; }
        @Override public void zzD() { infoWindowShown = true; }
        @Override public boolean zzE(zzah other) { return other == this; }
        @Override public boolean zzF() { return draggable; }
        @Override public boolean zzG() { return flat; }
        @Override public boolean zzH() { return infoWindowShown; }
        @Override public boolean zzI() { return visible; }
        @Override public android.os.IBinder asBinder() { return null; }
    }
}
