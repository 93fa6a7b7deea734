/*
 * Static checks for runtime permissions, plus two request helpers. Each has* method passes a
 * permission name to checkCallingOrSelfPermission and reports whether it is granted; some pairs
 * check the same permission. getLocationPermissions and getMultiplePermissions open the system
 * request dialog, and the user's answer arrives later in the activity's onRequestPermissionsResult
 * under the request code used.
 */
package com.rennetec.streetview.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public class Permissions {

    /**
     * Returns true if either fine or coarse location is granted, so an app holding only coarse
     * location still passes.
     */
    public static boolean hasLocationPermissions(Context context) {
        String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
        String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
        // checkCallingOrSelfPermission also accepts a permission held by a process calling in over
        // IPC, not only this app.
        int res0 = context.checkCallingOrSelfPermission(ACCESS_FINE_LOCATION);
        int res = context.checkCallingOrSelfPermission(ACCESS_COARSE_LOCATION);
        return res0 == PackageManager.PERMISSION_GRANTED
                || res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks the same SEND_SMS permission as hasSendSMSPermission.
     */
    public static boolean hasSMSPermission(Context context) {

        String sendSMSS = "android.permission.SEND_SMS";

        int res0 = context.checkCallingOrSelfPermission(sendSMSS);

        return res0 == PackageManager.PERMISSION_GRANTED;

    }

    public static boolean hasReadSMSPermission(Context context) {

        String readSMS = "android.permission.READ_SMS";

        int res0 = context.checkCallingOrSelfPermission(readSMS);

        return res0 == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Checks the same permission as hasReadContactPermission.
     */
    public static boolean hasContactsPermissions(Context context) {
        String READ_CONTACTS = "android.permission.READ_CONTACTS";

        int res0 = context.checkCallingOrSelfPermission(READ_CONTACTS);

        return res0 == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPhoneStatePermission(Context context) {

        String readState = "android.permission.READ_PHONE_STATE";

        int res0 = context.checkCallingOrSelfPermission(readState);

        return res0 == PackageManager.PERMISSION_GRANTED;

    }

    public static boolean hasReceiveSMSPermission(Context context) {

        String RECEIVE_SMS = "android.permission.RECEIVE_SMS";

        int res0 = context.checkCallingOrSelfPermission(RECEIVE_SMS);

        return res0 == PackageManager.PERMISSION_GRANTED;

    }

    public static boolean hasSendSMSPermission(Context context) {

        String SEND_SMS = "android.permission.SEND_SMS";

        int res0 = context.checkCallingOrSelfPermission(SEND_SMS);

        return res0 == PackageManager.PERMISSION_GRANTED;

    }

    public static boolean hasCallPhonePermission(Context context) {

        String CALL_PHONE = "android.permission.CALL_PHONE";

        int res0 = context.checkCallingOrSelfPermission(CALL_PHONE);

        return res0 == PackageManager.PERMISSION_GRANTED;

    }

    public static boolean hasReadContactPermission(Context context) {

        String READ_CONTACTS = "android.permission.READ_CONTACTS";

        int res0 = context.checkCallingOrSelfPermission(READ_CONTACTS);

        return res0 == PackageManager.PERMISSION_GRANTED;

    }

    public static boolean hasReadCallLogPermission(Context context) {

        String READ_CALL_LOG = "android.permission.READ_CALL_LOG";

        int res0 = context.checkCallingOrSelfPermission(READ_CALL_LOG);

        return res0 == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * The context must be an Activity, since it is cast. The call uses
     * Activity.requestPermissions, which exists from API 23, with the fixed request code 12 that
     * the activity's result callback must match.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void getLocationPermissions(Context context) {
        String[] mPermissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        ((Activity) context).requestPermissions(mPermissions,
                12);

    }

    /**
     * Returns true only when fine location, phone state, contacts and call log are all granted.
     * Otherwise it requests just the missing ones in one dialog and returns false. For example, if
     * only the call log is missing, the dialog asks for READ_CALL_LOG alone; the outcome then
     * arrives under REQUEST_ID_MULTIPLE_PERMISSIONS.
     */
    public static boolean getMultiplePermissions(Activity context, int REQUEST_ID_MULTIPLE_PERMISSIONS) {
        int readPhoneState = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE);

        int finelocationPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);

        int readContatcts = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CONTACTS);

        int readCallLogs = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CALL_LOG);

        List<String> listPermissionsNeeded = new ArrayList<String>();

        if (finelocationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (readPhoneState != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (readContatcts != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        }
        if (readCallLogs != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CALL_LOG);
        }

        // ActivityCompat and ContextCompat also work on versions before API 23.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(context,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }

}
