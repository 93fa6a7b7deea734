// Stand-in for the Play Services map renderer (see README): only what the app calls; its views
// show the map state as text.
package com.google.android.gms.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Values are stored as given; Play Services clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
