// Stand-in for the Play Services map renderer (see README): only what the app calls; its views
// show the map state as text.
// The text view takes no gestures and has no toolbar, so these settings change nothing.
package com.google.android.gms.maps;

public class UiSettings {

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
