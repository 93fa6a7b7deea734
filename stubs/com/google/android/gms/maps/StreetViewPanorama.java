// Stand-in for the Play Services map renderer (see README): only what the app calls; its views
// show the map state as text.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

public class StreetViewPanorama {

    private final TextView view;

    StreetViewPanorama(TextView view) {
        this.view = view;
        view.setText("Street view: no position");
    }

    public void setPosition(LatLng position) {
        // Any position is shown, even one without a panorama.
        view.setText("Street view at " + position);
    }
}
