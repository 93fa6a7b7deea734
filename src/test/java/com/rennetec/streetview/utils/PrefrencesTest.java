/*
 * Checks that Prefrences stores one featured group and one recent place, each read back through a
 * JSON round trip. Both are null before anything is saved, and a later save replaces the earlier
 * one.
 */
package com.rennetec.streetview.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.rennetec.streetview.models.FeaturedPlaceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefrencesTest {

    @Test
    public void keepsTheLastSavedGroupAndPlace() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(Prefrences.getFeaturedPlace(app));
        assertNull(Prefrences.getRecentPlace(app));

        Prefrences.saveFeaturedPlace(app, Utils.getFeaturedPlaces(app).get(0));
        // Overwrites the first save, so the group read back is the fourth one, Rome, with its five
        // places.
        Prefrences.saveFeaturedPlace(app, Utils.getFeaturedPlaces(app).get(3));
        FeaturedPlaceModel rome = Prefrences.getFeaturedPlace(app);
        assertEquals("Rome", rome.getLabel());
        assertEquals(5, rome.getFeatured().size());

        // Title and latitude survive storage as JSON.
        Prefrences.saveRecentPlace(app, rome.getFeatured().get(1));
        assertEquals("Trevi Fountain", Prefrences.getRecentPlace(app).getTitle());
        assertEquals(41.9009, Prefrences.getRecentPlace(app).getLatitude(), 0);
    }
}
