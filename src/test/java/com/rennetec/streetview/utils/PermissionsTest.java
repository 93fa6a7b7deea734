/*
 * Checks the Permissions helpers against the permissions Robolectric's shadow application grants.
 * The tests cover the has-permission checks, the location request with its fixed request code, and
 * getMultiplePermissions, which asks only for what is missing and returns true once nothing is.
 */
package com.rennetec.streetview.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_CALL_LOG;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECEIVE_SMS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.rennetec.streetview.screens.FeaturedPlaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built per test, because JUnit creates a new instance for each test method. The requests are
     * recorded on this activity's shadow.
     */
    private final FeaturedPlaces activity = Robolectric.buildActivity(FeaturedPlaces.class).setup().get();

    @Test
    public void checksWhatIsGranted() {
        assertFalse(Permissions.hasLocationPermissions(app));
        // Coarse location alone makes hasLocationPermissions true. Phone state and send-SMS stay
        // false because they are never granted.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, READ_CONTACTS, READ_CALL_LOG, RECEIVE_SMS);
        assertTrue(Permissions.hasLocationPermissions(app));
        assertTrue(Permissions.hasContactsPermissions(app));
        assertTrue(Permissions.hasReadContactPermission(app));
        assertTrue(Permissions.hasReadCallLogPermission(app));
        assertTrue(Permissions.hasReceiveSMSPermission(app));
        assertFalse(Permissions.hasPhoneStatePermission(app));
        assertFalse(Permissions.hasSendSMSPermission(app));
    }

    @Test
    public void asksForLocationWithCodeTwelve() {
        Permissions.getLocationPermissions(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(12, request.requestCode);
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, request.requestedPermissions);
    }

    @Test
    public void asksOnlyForTheMissingPermissions() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, READ_CONTACTS);
        // Fine location and contacts are already granted, so only phone state and call log are
        // requested, with the caller's code. A false result means a request was made.
        assertFalse(Permissions.getMultiplePermissions(activity, 7));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertArrayEquals(new String[]{READ_PHONE_STATE, READ_CALL_LOG}, request.requestedPermissions);

        shadowOf(app).grantPermissions(READ_PHONE_STATE, READ_CALL_LOG);
        assertTrue(Permissions.getMultiplePermissions(activity, 8));
        // With everything granted it returns true and makes no new request, so the last recorded
        // code is still 7, not 8.
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
