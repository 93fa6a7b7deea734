/*
 * Shows the place saved as recent in Prefrences: its title and description as text, plus a map
 * with a marker at its coordinates. onCreate reads the place first, because initViews and the
 * later onMapReady both use it. When the map arrives, onMapReady stops the enclosing ScrollView
 * from taking map touches, adds the marker and animates the camera there. Scroll gestures stay off
 * while the camera moves.
 */
package com.rennetec.streetview.screens;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.rennetec.streetview.R;
import com.rennetec.streetview.place.PlaceDataModel;
import com.rennetec.streetview.utils.CustomSupportMapFragment;
import com.rennetec.streetview.utils.Prefrences;
import com.rennetec.streetview.utils.Utils;

public class PanaromaDetailsScreen extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Null until onMapReady delivers the map.
     */
    private GoogleMap mMap;
    TextView titleTv;
    TextView descriptionTv;
    ScrollView mScrollView;

    PlaceDataModel placeDataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panaroma_details_screen);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must be loaded before initViews and before the map callback, since both dereference it
        // without a check.
        placeDataModel = Prefrences.getRecentPlace(this);

        if (mMap == null) {
            // Try to obtain the map from the map fragment.
            CustomSupportMapFragment mapFragment = ((CustomSupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map));
            // The map is delivered later through onMapReady, after onCreate has returned.
            mapFragment.getMapAsync(this);
        }

        initViews();
    }

    private void initViews() {
        mScrollView = findViewById(R.id.mScrollView);
        titleTv = findViewById(R.id.titleTv);
        descriptionTv = findViewById(R.id.descriptionTv);
        // Only an empty title or a single space counts as blank: a title of two spaces is shown as
        // it is.
        if (!placeDataModel.getTitle().equals("") && !placeDataModel.getTitle().equals(" "))
            titleTv.setText(placeDataModel.getTitle());
        else
            titleTv.setText("Unknown Place");
        // Same blank rule as the title, with its own fallback text.
        if (!placeDataModel.getDescription().equals("") && !placeDataModel.getDescription().equals(" "))
            descriptionTv.setText(placeDataModel.getDescription());
        else {
            descriptionTv.setText("no details available for the place");
        }


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        CustomSupportMapFragment mapFragment = (CustomSupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // On each map touch, the ScrollView and its ancestors stop intercepting that gesture, so
        // drags pan the map instead of scrolling the page.
        mapFragment.setListener(new CustomSupportMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {
                mScrollView.requestDisallowInterceptTouchEvent(true);
            }
        });

        // A long press removes every marker, including the place's own marker.
        mMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                mMap.clear();
            }
        });
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // The marker uses the raw title, not the "Unknown Place" fallback shown in the text view.
        mMap.addMarker(new MarkerOptions().position(new LatLng(placeDataModel.getLatitude(), placeDataModel.getLongitude())).title(placeDataModel.getTitle()));
        animateCameraTo(placeDataModel.getLatitude(), placeDataModel.getLongitude());
    }

    /**
     * Disables scrolling, then animates over 1000 ms to zoom 15 at the point. Finishing turns
     * scrolling back on, and cancelling turns all gestures on. A latitude of exactly 0 skips the
     * animation whatever the longitude is, so (0, 30) is never shown and scrolling is simply
     * turned back on.
     */
    public void animateCameraTo(double latitude, double longitude) {
        if (mMap != null) {
            mMap.getUiSettings().setScrollGesturesEnabled(false);

            if (latitude != 0)
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(
                        new LatLng(latitude, longitude),
                        15f)), 1000, new GoogleMap.CancelableCallback() {

                    @Override
                    public void onFinish() {
                        mMap.getUiSettings().setScrollGesturesEnabled(true);
                    }

                    @Override
                    public void onCancel() {

                        // Enabling all gestures also turns scrolling back on after an interrupted
                        // animation.
                        mMap.getUiSettings().setAllGesturesEnabled(true);
                    }
                });
            else
                mMap.getUiSettings().setScrollGesturesEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the rate-us button is handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.rateUsBtn:
                Utils.rateUs(this);
                break;
        }
    }


}
