/*
 * Robolectric tests that run Utils against the app's bundled data and a freshly set-up
 * FeaturedPlaces activity, then read the results from Robolectric shadows: started intents,
 * package manager entries, connectivity and the view tree. All tests share the one Application
 * from RuntimeEnvironment, so preferences and package manager entries set through it reach the
 * code under test. Where a test changes the environment, such as registering the Maps launcher or
 * dropping the network, it calls Utils both before and after the change, so each pair of
 * assertions shows what that change alone does.
 */
package com.rennetec.streetview.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rennetec.streetview.R;
import com.rennetec.streetview.models.FeaturedPlaceModel;
import com.rennetec.streetview.place.PlaceDataModel;
import com.rennetec.streetview.screens.FeaturedPlaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private static final String MAPS = "com.google.android.apps.maps";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds and fully sets up a new activity, so the intents recorded on its shadow
     * belong to one test only.
     */
    private FeaturedPlaces activity() {
        return Robolectric.buildActivity(FeaturedPlaces.class).setup().get();
    }

    @Test
    public void distanceIsInMetresAndDigitsAreKept() {
        // One degree apart must give 111319.5 within 1, which is 2π × 6378137 / 360, so the result
        // is in metres.
        assertEquals(111319.5, Utils.calculateDistance(0, 1, 0, 0), 1);
        // The plus sign, spaces, brackets and hyphen are all dropped; a null input gives an empty
        // string rather than an exception.
        assertEquals("155501099", Utils.removeNonDigits("+1 (555) 010-99"));
        assertEquals("", Utils.removeNonDigits(null));
    }

    @Test
    public void readsTheGroupsAndPlacesOfDataJson() {
        // The raw asset text must begin with the top-level "Explore" key that getFeaturedPlaces
        // reads.
        assertTrue(Utils.loadJSONFromAsset(app).startsWith("{\"Explore\""));
        ArrayList<FeaturedPlaceModel> groups = Utils.getFeaturedPlaces(app);
        assertEquals(19, groups.size());
        Set<String> pickable = new HashSet<>();
        for (FeaturedPlaceModel group : groups) {
            // Only the first five places of each group go into the set; subList throws if any
            // group has fewer than five.
            for (PlaceDataModel place : group.getFeatured().subList(0, 5)) {
                pickable.add(place.getTitle());
            }
        }
        ArrayList<PlaceDataModel> places = Utils.getPlaceToExplore(app);
        // 95 is 19 groups times 5 places.
        assertEquals(95, places.size());
        assertEquals("Eiffel Tower", places.get(0).getTitle());
        // A delta of 0 requires the last place's longitude to match exactly.
        assertEquals(55.1853, places.get(94).getLongitude(), 0);

        Set<Integer> drawn = new HashSet<>();
        // With 200 draws from five values, the chance that one value never appears is about 5 ×
        // 0.8^200, roughly 2e-19, so this check does not flake in practice.
        for (int i = 0; i < 200; i++) {
            int n = Utils.randInt(0, 4);
            assertTrue(n >= 0 && n <= 4);
            drawn.add(n);
            // Every random place must come from the first five places of some group.
            assertTrue(pickable.contains(Utils.getRandomPlace(app).getTitle()));
        }
        // Seeing all five values proves that both bounds, 0 and 4, are inclusive.
        assertEquals(5, drawn.size());
    }

    @Test
    public void rateUsKeepsThePromptWhenNoAppTakesTheLink() {
        AppPrefrences.saveNeverShowRateUs(app, false);
        // With activity checking on, startActivity throws ActivityNotFoundException for an intent
        // that nothing resolves, so rateUs must survive the failure and leave the prompt enabled.
        shadowOf(app).checkActivities(true);
        Utils.rateUs(activity());
        assertTrue(AppPrefrences.isShowRateUs(app));
    }

    @Test
    public void mapsIntentsGoToTheMapsApp() {
        FeaturedPlaces activity = activity();
        Utils.openGoogleNavigation(activity);
        // Without an installed Maps launcher, the call starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = MAPS;
        maps.activityInfo.name = MAPS + ".MapsActivity";
        // The registered intent must match the launch intent for the Maps package exactly, or the
        // package still counts as absent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(MAPS), maps);
        Utils.openGoogleNavigation(activity);
        assertEquals(MAPS, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        Utils.openGoogleNavigationForNearBy(activity, "Eiffel_Tower");
        Intent search = shadowOf(activity).getNextStartedActivity();
        // Underscores in the place name become spaces in the geo query.
        assertEquals(Uri.parse("geo:0,0?q=Eiffel Tower"), search.getData());
        assertEquals(MAPS, search.getPackage());
    }

    @Test
    public void offlineIsReportedWithASnackbar() {
        FeaturedPlaces activity = activity();
        View content = activity.findViewById(android.R.id.content);
        // Robolectric starts with a connected active network.
        assertTrue(Utils.isConnected(activity));
        assertTrue(Utils.isConnected(activity, content));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Utils.isConnected(activity));
        // The one-argument check shows no snackbar.
        assertNull(activity.findViewById(android.support.design.R.id.snackbar_text));
        assertFalse(Utils.isConnected(activity, content));
        // Posted main-thread work has to run before the snackbar's text view can be found.
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("no internet connection", snackbar.getText().toString());
    }

    @Test
    public void shareAppSendsTheInvitationAndStoreLinkThroughAChooser() {
        FeaturedPlaces activity = activity();
        Utils.shareApp(activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the invitation message, then a space, two newlines each followed by a space,
        // and the store link.
        assertEquals(app.getString(R.string.invitation_message)
                        + " \n \nhttps://play.google.com/store/apps/details?id=com.rennetec.streetview",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
