/*
 * Drives FeaturedPlacesSub under Robolectric. Each test saves a group with Prefrences, builds the
 * activity and lets the main looper run. Then it lays out the RecyclerView to check which rows are
 * places and which are ads. The tests cover the title and rate-us bar, where ads are inserted for
 * different group sizes, and how taps interact with the interstitial before
 * PanoramaNavigationActivity is opened.
 */
package com.rennetec.streetview.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennetec.streetview.R;
import com.rennetec.streetview.models.FeaturedPlaceModel;
import com.rennetec.streetview.place.PlaceDataModel;
import com.rennetec.streetview.utils.AppPrefrences;
import com.rennetec.streetview.utils.Prefrences;
import com.rennetec.streetview.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FeaturedPlacesSubTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The group is saved before the activity is built because the activity reads it during setup.
     * Idling the main looper runs work posted during setup before the test asserts.
     */
    private FeaturedPlacesSub open(FeaturedPlaceModel group) {
        Prefrences.saveFeaturedPlace(app, group);
        FeaturedPlacesSub activity = Robolectric.buildActivity(FeaturedPlacesSub.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(FeaturedPlacesSub activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // There is no real window, so the list is measured and laid out by hand. The 10000-pixel
        // height keeps every row up to position 22 bound; otherwise
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static FeaturedPlaceModel group(int places) {
        FeaturedPlaceModel group = new FeaturedPlaceModel();
        group.setLabel("Many");
        // Copies the subList view into a new ArrayList because setFeatured takes an ArrayList.
        // getPlaceToExplore must hold at least places entries.
        group.setFeatured(new ArrayList<>(Utils.getPlaceToExplore(RuntimeEnvironment.getApplication()).subList(0, places)));
        return group;
    }

    @Test
    public void showsTheGroupWithAnAdAndTheRateUsBar() {
        FeaturedPlaceModel paris = Utils.getFeaturedPlaces(app).get(0);
        FeaturedPlacesSub activity = open(paris);

        assertEquals("Paris", activity.getSupportActionBar().getTitle());
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("Eiffel Tower", ((TextView) row(activity, 0).findViewById(R.id.placeTitle)).getText().toString());
        assertEquals(R.id.adHeadline, row(activity, 1).getId());
        assertEquals("Arc de Triomphe", ((TextView) row(activity, 2).findViewById(R.id.placeTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layRateUs).getVisibility());

        // Saving false with this call hides the bar when the screen is opened again.
        AppPrefrences.saveNeverShowRateUs(app, false);
        assertEquals(View.GONE, open(paris).findViewById(R.id.layRateUs).getVisibility());
    }

    @Test
    public void adsGoAtOneEightAndFifteenButNeverAtTheEnd() {
        FeaturedPlacesSub longList = open(group(20));
        // For 20 places the rows are: place 0, ad at 1, six places, ad at 8, six places, ad at 15,
        // seven places. That is 20 + 3 = 23. The next slot, 22, would be the last row, so no ad
        // goes there.
        assertEquals(23, ((RecyclerView) longList.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        for (int position : new int[]{1, 8, 15}) {
            assertEquals(R.id.adHeadline, row(longList, position).getId());
        }

        FeaturedPlacesSub sevenPlaces = open(group(7));
        assertEquals(8, ((RecyclerView) sevenPlaces.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(R.id.adHeadline, row(sevenPlaces, 1).getId());
        // For 7 places an ad at 8 would be the last row, so it is left out and position 7 stays a
        // place, giving 8 rows.
        assertEquals(R.id.placeTitle, row(sevenPlaces, 7).findViewById(R.id.placeTitle).getId());
    }

    @Test
    public void aTapSavesThePlaceAndOpensThePanoramaOnceTheInterstitialCloses() {
        FeaturedPlacesSub activity = open(Utils.getFeaturedPlaces(app).get(0));

        row(activity, 0).performClick();
        // The first tap starts nothing at once, because the interstitial is shown first.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The interstitial is still showing, so a second tap opens its place at once.
        row(activity, 2).performClick();
        assertPanoramaOf(activity, "Arc de Triomphe");

        // Once idling lets the interstitial close, the first tap's place opens. The recent place
        // reads Eiffel Tower again even though Arc de Triomphe was saved in between, so it is
        // saved again when the delayed open runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertPanoramaOf(activity, "Eiffel Tower");
    }

    private void assertPanoramaOf(FeaturedPlacesSub activity, String title) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PanoramaNavigationActivity.class.getName(), started.getComponent().getClassName());
        PlaceDataModel recent = Prefrences.getRecentPlace(app);
        assertEquals(title, recent.getTitle());
    }
}
