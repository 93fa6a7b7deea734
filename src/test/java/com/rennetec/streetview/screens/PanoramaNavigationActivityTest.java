/*
 * Saves the second place of the second featured group as the recent place, then opens
 * PanoramaNavigationActivity. It checks the action bar title, and the coordinates that the
 * panorama fragment's text view reports after the ready callback. It then checks that the details
 * button starts PanaromaDetailsScreen.
 */
package com.rennetec.streetview.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.rennetec.streetview.R;
import com.rennetec.streetview.utils.Prefrences;
import com.rennetec.streetview.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PanoramaNavigationActivityTest {

    @Test
    public void showsTheRecentPlaceAndOpensItsDetails() {
        Application app = RuntimeEnvironment.getApplication();
        Prefrences.saveRecentPlace(app, Utils.getFeaturedPlaces(app).get(1).getFeatured().get(1));
        PanoramaNavigationActivity activity = Robolectric.buildActivity(PanoramaNavigationActivity.class).setup().get();
        // The panorama is requested asynchronously, so the looper must idle before the callback
        // has set the position read below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Tower Bridge", activity.getSupportActionBar().getTitle());
        TextView panorama = (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.panorama).getView();
        // Shows the saved place's coordinates, proving that onStreetViewPanoramaReady used them.
        assertEquals("Street view at 51.5055,-0.0754", panorama.getText().toString());

        activity.findViewById(R.id.detailsBtn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PanaromaDetailsScreen.class.getName(), started.getComponent().getClassName());
    }
}
