// Stand-in for the Play Services map renderer (see README): only what the app calls; its views
// show the map state as text.
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
