/*
 * Opens PanaromaDetailsScreen on a place saved with Prefrences.saveRecentPlace. The tests check
 * the title and description text, including the fallbacks for blank values. They read the map
 * fragment's first child as text to see its camera and marker, check that a map touch reaches the
 * ScrollView through CustomSupportMapFragment, and check that rate-us starts a store view intent
 * and clears the rate-us flag.
 */
package com.rennetec.streetview.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rennetec.streetview.R;
import com.rennetec.streetview.place.PlaceDataModel;
import com.rennetec.streetview.utils.AppPrefrences;
import com.rennetec.streetview.utils.Prefrences;
import com.rennetec.streetview.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PanaromaDetailsScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The place is saved before building because the screen reads it at setup, and idling runs the
     * work the map setup posts.
     */
    private PanaromaDetailsScreen open(PlaceDataModel place) {
        Prefrences.saveRecentPlace(app, place);
        PanaromaDetailsScreen activity = Robolectric.buildActivity(PanaromaDetailsScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(PanaromaDetailsScreen activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlaceAndMarksItOnTheMap() {
        PanaromaDetailsScreen activity = open(Utils.getFeaturedPlaces(app).get(0).getFeatured().get(0));
        assertEquals("Eiffel Tower", text(activity, R.id.titleTv));
        assertEquals("Wrought-iron lattice tower on the Champ de Mars, built in 1889.", text(activity, R.id.descriptionTv));

        ViewGroup wrapper = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // The fragment's view is the TouchableWrapper, and child 0 is the map view it wraps, which
        // renders here as a TextView describing the map's state.
        TextView map = (TextView) wrapper.getChildAt(0);
        assertEquals("Map type 1, camera at 48.8584,2.2945 zoom 15.0\nMarker Eiffel Tower at 48.8584,2.2945",
                map.getText().toString());

        // A touch on the map keeps the ScrollView from taking the gesture.
        ScrollView scrollView = activity.findViewById(R.id.mScrollView);
        assertFalse(shadowOf(scrollView).getDisallowInterceptTouchEvent());
        long now = SystemClock.uptimeMillis();
        // Dispatching on the wrapper fires the fragment's listener. The screen's response is seen
        // as the ScrollView being told not to intercept, which was false before the touch.
        wrapper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(shadowOf(scrollView).getDisallowInterceptTouchEvent());

        // After a long click the text loses its marker line and keeps only the camera line.
        map.performLongClick();
        assertEquals("Map type 1, camera at 48.8584,2.2945 zoom 15.0", map.getText().toString());
    }

    @Test
    public void blankTitleAndDescriptionFallBack() {
        // Both an empty and a space-only string count as blank, so trimming or an emptiness check
        // alone would not pass both.
        for (String blank : new String[]{"", " "}) {
            PlaceDataModel place = new PlaceDataModel();
            place.setTitle(blank);
            place.setDescription(blank);
            PanaromaDetailsScreen activity = open(place);
            assertEquals("Unknown Place", text(activity, R.id.titleTv));
            assertEquals("no details available for the place", text(activity, R.id.descriptionTv));
        }
    }

    @Test
    public void rateUsOpensTheStorePage() {
        PanaromaDetailsScreen activity = open(Utils.getFeaturedPlaces(app).get(0).getFeatured().get(0));
        // The click should start an ACTION_VIEW intent for the app's store page and make
        // isShowRateUs false afterwards.
        activity.findViewById(R.id.rateUsBtn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.rennetec.streetview"), started.getData());
        assertFalse(AppPrefrences.isShowRateUs(app));
    }
}
