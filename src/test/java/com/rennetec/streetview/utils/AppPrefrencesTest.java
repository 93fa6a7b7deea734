/*
 * Tests the AppPrefrences helpers on a fresh Robolectric application, so every test starts with
 * empty preferences. The tests cover origin and destination coordinate pairs, the default map
 * type, the saved-places list and the recent-places list, including their ordering, removal of
 * duplicates and size cap.
 */
package com.rennetec.streetview.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.android.gms.maps.model.LatLng;
import com.rennetec.streetview.models.Place;
import com.rennetec.streetview.place.PlaceDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppPrefrencesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aZeroCoordinateKeepsTheLastPair() {
        assertEquals(0.0, AppPrefrences.getLatitude(app), 0);
        AppPrefrences.saveLocation(app, new LatLng(48.8584, 2.2945));
        // A pair with either coordinate at 0.0 is ignored whole, so neither half of the earlier
        // pair is overwritten.
        AppPrefrences.saveLocation(app, new LatLng(0.0, 5));
        AppPrefrences.saveLocation(app, new LatLng(5, 0.0));
        assertEquals(48.8584, AppPrefrences.getLatitude(app), 0);
        assertEquals(2.2945, AppPrefrences.getLongitude(app), 0);

        AppPrefrences.saveDestinationLocation(app, new LatLng(51.5007, -0.1246));
        // The destination has its own keys: its zero pair is ignored too, and saving it leaves the
        // origin latitude unchanged.
        AppPrefrences.saveDestinationLocation(app, new LatLng(0.0, 1));
        assertEquals(51.5007, AppPrefrences.getDestLatitude(app), 0);
        assertEquals(-0.1246, AppPrefrences.getDestLongitude(app), 0);
        assertEquals(48.8584, AppPrefrences.getLatitude(app), 0);
    }

    @Test
    public void mapTypeIsSatelliteUntilSaved() {
        assertEquals(PreferencesKeys.SATELLITE, AppPrefrences.getMapType(app));
        AppPrefrences.saveMapType(app, PreferencesKeys.NIGHT);
        assertEquals(PreferencesKeys.NIGHT, AppPrefrences.getMapType(app));
    }

    @Test
    public void savedPlacesPutTheNewestFirstOnce() {
        assertNull(AppPrefrences.getLiveSavedPlaces(app));
        // Titles are matched ignoring case, so EIFFEL TOWER replaces Eiffel Tower and moves to the
        // front. The list is null, not empty, before the first save.
        for (String title : new String[]{"Eiffel Tower", "Louvre Museum", "EIFFEL TOWER"}) {
            PlaceDataModel place = new PlaceDataModel();
            place.setTitle(title);
            AppPrefrences.setLiveSavedPlaces(app, place);
        }
        ArrayList<PlaceDataModel> saved = AppPrefrences.getLiveSavedPlaces(app);
        assertEquals(2, saved.size());
        assertEquals("EIFFEL TOWER", saved.get(0).getTitle());
        assertEquals("Louvre Museum", saved.get(1).getTitle());
    }

    @Test
    public void recentPlacesAreDeduplicatedAndCappedAtForty() {
        assertNull(AppPrefrences.getRecentPlaces(app));
        // Saves place 0 through place 40, 41 in all. The cap of 40 drops place 0, leaving place 40
        // down to place 1.
        for (int i = 0; i <= 40; i++) {
            Place place = new Place();
            place.name = "place " + i;
            AppPrefrences.setRecentPlaces(app, place);
        }
        Place again = new Place();
        again.name = "PLACE 20";
        // Matching ignores case, so this removes place 20 and puts PLACE 20 in front. The list
        // stays at 40, and place 1 is still last, at index 39.
        AppPrefrences.setRecentPlaces(app, again);

        ArrayList<Place> recent = AppPrefrences.getRecentPlaces(app);
        assertEquals(40, recent.size());
        assertEquals("PLACE 20", recent.get(0).name);
        assertEquals("place 40", recent.get(1).name);
        assertEquals("place 1", recent.get(39).name);
    }
}
