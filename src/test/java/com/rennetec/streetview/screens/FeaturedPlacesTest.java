/*
 * Starts the app from the launch intent the package manager resolves and checks that it is
 * FeaturedPlaces. It then checks the group labels in its list and the banner text that InitAdview
 * leaves. Finally it follows a tap through Prefrences into FeaturedPlacesSub, building that
 * activity from the captured intent.
 */
package com.rennetec.streetview.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.rennetec.streetview.R;
import com.rennetec.streetview.utils.Prefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does, from the manifest's launcher; README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturedPlacesTest {

    @Test
    public void launcherListsTheGroupsAndOpensTheChosenOne() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so this fails if the launcher entry points to another
        // activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FeaturedPlaces.class.getName(), launch.getComponent().getClassName());
        FeaturedPlaces launcher = Robolectric.buildActivity(FeaturedPlaces.class, launch).setup().get();

        ListView list = launcher.findViewById(R.id.list);
        assertEquals(19, list.getAdapter().getCount());
        assertEquals("Paris", list.getAdapter().getItem(0));
        assertEquals("Modern Architecture", list.getAdapter().getItem(18));
        // The adView is read as a TextView because that is what it is in this test setup.
        assertEquals("Placeholder banner ad", ((TextView) launcher.findViewById(R.id.adView)).getText().toString());

        // Position 2 is New York. The intent passed to the next screen is empty, so its title
        // comes only from the group saved by the tap.
        list.performItemClick(null, 2, 2);
        assertEquals("New York", Prefrences.getFeaturedPlace(app).getLabel());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FeaturedPlacesSub.class.getName(), next.getComponent().getClassName());
        FeaturedPlacesSub sub = Robolectric.buildActivity(FeaturedPlacesSub.class, next).setup().get();
        assertEquals("New York", sub.getSupportActionBar().getTitle());
    }
}
