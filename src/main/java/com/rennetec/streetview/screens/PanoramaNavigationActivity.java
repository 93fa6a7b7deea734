/*
 * Shows a street-view panorama for the place last saved with Prefrences.saveRecentPlace. onCreate
 * reads that place, sets it as the action bar title and asks the panorama fragment for its
 * panorama asynchronously. The ready callback then moves the panorama to the place's coordinates.
 * onClick opens PanaromaDetailsScreen, which shows the same saved place.
 */
package com.rennetec.streetview.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.rennetec.streetview.R;
import com.rennetec.streetview.place.PlaceDataModel;
import com.rennetec.streetview.utils.Prefrences;

/**
 * Shows the street-view panorama of the recent place; its button opens the place's details.
 */
public class PanoramaNavigationActivity extends AppCompatActivity implements OnStreetViewPanoramaReadyCallback {

    PlaceDataModel placeDataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama_navigation);

        // Read before the async request, so the field is set by the time onStreetViewPanoramaReady
        // uses it.
        placeDataModel = Prefrences.getRecentPlace(this);
        getSupportActionBar().setTitle(placeDataModel.getTitle());

        SupportStreetViewPanoramaFragment panoramaFragment = (SupportStreetViewPanoramaFragment)
                getSupportFragmentManager().findFragmentById(R.id.panorama);
        panoramaFragment.getStreetViewPanoramaAsync(this);
    }

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
        // Uses the place's coordinates as they are, so a place saved with 0.0 values is shown at
        // 0,0.
        panorama.setPosition(new LatLng(placeDataModel.getLatitude(), placeDataModel.getLongitude()));
    }

    /**
     * Public with a View parameter and no listener set here. PanoramaNavigationActivityTest
     * reaches it by clicking detailsBtn.
     */
    public void onClick(View v) {
        startActivity(new Intent(this, PanaromaDetailsScreen.class));
    }
}
