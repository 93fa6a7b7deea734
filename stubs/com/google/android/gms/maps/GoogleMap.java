// Stand-in for the Play Services map renderer (see README): only what the app calls; its views
// show the map state as text.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final TextView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);

    GoogleMap(TextView view) {
        this.view = view;
        render();
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        render();
    }

    public Marker addMarker(MarkerOptions options) {
        // A missing position is accepted and rendered as null, where Play Services throws
        // IllegalArgumentException.
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        render();
        return marker;
    }

    public void clear() {
        markers.clear();
        render();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Moves the camera at once; the callback hears onFinish when the duration has passed.
     */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        cameraPosition = update.position;
        render();
        if (callback != null) {
            // A later animateCamera does not cancel this one: both onFinish calls still come and
            // onCancel never does, whereas Play Services cancels an interrupted animation.
            new Handler(Looper.getMainLooper()).postDelayed(callback::onFinish, durationMs);
        }
    }

    /**
     * A long press on the map's view reports the camera target, as this map has no projection.
     */
    public void setOnMapLongClickListener(final OnMapLongClickListener listener) {
        view.setOnLongClickListener(v -> {
            listener.onMapLongClick(cameraPosition.target);
            return true;
        });
    }

    private void render() {
        StringBuilder text = new StringBuilder("Map type " + mapType + ", camera at " + cameraPosition);
        for (Marker marker : markers) {
            text.append("\nMarker ").append(marker.getTitle()).append(" at ").append(marker.getPosition());
        }
        view.setText(text);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
