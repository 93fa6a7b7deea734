/*
 * Static helpers for distances, text, the bundled place data, random numbers, network checks and
 * launching other apps. The place data is a JSON raw resource that loadJSONFromAsset reads whole.
 * getFeaturedPlaces, getPlaceToExplore and getRandomPlace each reparse it on every call into
 * PlaceDataModel objects. rateUs sets the rate-us flag through AppPrefrences, depending on whether
 * the store page could be opened.
 */
package com.rennetec.streetview.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.rennetec.streetview.R;
import com.rennetec.streetview.models.FeaturedPlaceModel;
import com.rennetec.streetview.place.PlaceDataModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    public static final int REQUEST_GALLERY = 22;
    public static final int REQUEST_CAMERA = 23;


    /**
     * Returns the distance in meters computed by Location.distanceTo on the WGS84 ellipsoid; the
     * "gps" provider name does not affect the result.
     */
    public static float calculateDistance(double newLat, double newLon, double prevLat, double prevLon) {

        Location newLocation = new Location("gps");
        newLocation.setLatitude(newLat);
        newLocation.setLongitude(newLon);

        Location prevLocation = new Location("gps");
        prevLocation.setLatitude(prevLat);
        prevLocation.setLongitude(prevLon);

        float dis = newLocation.distanceTo(prevLocation);

        return dis;
    }

    public static void showSnackbar(View view, String msg) {


        final Snackbar mySnackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);

        mySnackbar.show();

    }


    /**
     * Returns "" for null or empty input; otherwise it strips every non-digit, so "a1-2 b3" gives
     * "123".
     */
    public static String removeNonDigits(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }

        String replace = str.replaceAll("[^0-9]+", "");


        return replace;
    }


    /**
     * Reads the whole raw resource R.raw.data as UTF-8 and returns null if an IOException occurs.
     */
    public static String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getResources().openRawResource(R.raw.data);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Expects a root object whose "Explore" array holds groups, each with a "label" and a "places"
     * array. Every place needs description, title, latitude and longitude. One FeaturedPlaceModel
     * is built per group.
     */
    public static ArrayList<FeaturedPlaceModel> getFeaturedPlaces(Context context) {


        ArrayList<FeaturedPlaceModel> featuredPlaceList = new ArrayList<>();

        try {


            JSONObject obj = new JSONObject(loadJSONFromAsset(context));
            JSONArray m_jArry = obj.getJSONArray("Explore");

            for (int i = 0; i < m_jArry.length(); i++) {
                ArrayList<PlaceDataModel> explorePlaceList = new ArrayList<>();

                JSONObject jo_inside = m_jArry.getJSONObject(i);
                String label = jo_inside.getString("label");

                JSONArray places_jArry = jo_inside.getJSONArray("places");

                FeaturedPlaceModel featuredPlaceModel = new FeaturedPlaceModel();

                for (int j = 0; j < places_jArry.length(); j++) {
                    JSONObject place = places_jArry.getJSONObject(j);

                    PlaceDataModel placeDataModel = new PlaceDataModel();

                    placeDataModel.setDescription(place.getString("description"));
                    placeDataModel.setTitle(place.getString("title"));
                    placeDataModel.setLatitude(place.getDouble("latitude"));
                    placeDataModel.setLongitude(place.getDouble("longitude"));

                    explorePlaceList.add(placeDataModel);
                }
                featuredPlaceModel.setLabel(label);
                featuredPlaceModel.setFeatured(explorePlaceList);

                featuredPlaceList.add(featuredPlaceModel);
            }

        } catch (JSONException e) {
            // On a JSONException, the groups completed before the bad one are still returned. The
            // failing group is dropped whole, because it is added only after all its places are
            // read.
            e.printStackTrace();
        }


        return featuredPlaceList;
    }


    /**
     * Parses the same structure as getFeaturedPlaces but flattens all groups into one list and
     * ignores labels. On a JSONException, the places read so far are kept.
     */
    public static ArrayList<PlaceDataModel> getPlaceToExplore(Context context) {


        ArrayList<PlaceDataModel> explorePlaceList = new ArrayList<>();

        try {


            JSONObject obj = new JSONObject(loadJSONFromAsset(context));
            JSONArray m_jArry = obj.getJSONArray("Explore");

            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);


                JSONArray places_jArry = jo_inside.getJSONArray("places");


                for (int j = 0; j < places_jArry.length(); j++) {
                    JSONObject place = places_jArry.getJSONObject(j);

                    PlaceDataModel placeDataModel = new PlaceDataModel();

                    placeDataModel.setDescription(place.getString("description"));
                    placeDataModel.setTitle(place.getString("title"));
                    placeDataModel.setLatitude(place.getDouble("latitude"));
                    placeDataModel.setLongitude(place.getDouble("longitude"));

                    explorePlaceList.add(placeDataModel);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return explorePlaceList;
    }


    /**
     * Picks group 0 to 18 and place 0 to 4, both inclusive, so every pick resolves only if the
     * data has at least 19 groups of at least 5 places. If a lookup throws JSONException, the
     * returned model has only the fields set before the failure, possibly none.
     */
    public static PlaceDataModel getRandomPlace(Context context) {

        int randomUper = randInt(0, 18);
        int randominner = randInt(0, 4);


        PlaceDataModel placeDataModel = new PlaceDataModel();

        try {


            JSONObject obj = new JSONObject(loadJSONFromAsset(context));
            JSONArray m_jArry = obj.getJSONArray("Explore");

            JSONObject jo_inside = m_jArry.getJSONObject(randomUper);


            JSONArray places_jArry = jo_inside.getJSONArray("places");


            JSONObject place = places_jArry.getJSONObject(randominner);

            placeDataModel.setDescription(place.getString("description"));
            placeDataModel.setTitle(place.getString("title"));
            placeDataModel.setLatitude(place.getDouble("latitude"));
            placeDataModel.setLongitude(place.getDouble("longitude"));

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return placeDataModel;
    }

    /**
     * Both bounds are inclusive: randInt(0, 4) calls nextInt(5), which yields 0 to 4, and adding
     * min shifts that range.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();

        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    /**
     * Clears the rate-us flag before opening the store page. If no activity can handle the link,
     * the flag is set back to true so the prompt can show again.
     */
    public static void rateUs(Context context) {

        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            AppPrefrences.saveNeverShowRateUs(context, false);
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            AppPrefrences.saveNeverShowRateUs(context, true);
        }

    }

    /**
     * Opens the Google Maps app's launch screen, or does nothing when that package is not
     * installed, since getLaunchIntentForPackage then returns null.
     */
    public static void openGoogleNavigation(Context context) {

        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
        if (launchIntent != null) {
            context.startActivity(launchIntent);//null pointer check in case package name was not found
        }
    }

    /**
     * Turns underscores into spaces for a geo search, so "gas_station" becomes "gas station". The
     * intent is bound to the Maps package, so that app must be installed.
     */
    public static void openGoogleNavigationForNearBy(Context context, String PlaceName) {

        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + PlaceName.replaceAll("_", " "));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        context.startActivity(mapIntent);

    }

    /**
     * Same check as isConnected(Context), but it also shows a short snackbar on view when offline.
     */
    public static boolean isConnected(Context context, View view) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo aNet = manager.getActiveNetworkInfo();

        if (aNet != null && aNet.isConnectedOrConnecting()) {

            return true;
        } else {

            Utils.showSnackbar(view, "no internet connection");

            return false;
        }
    }

    /**
     * Counts a network that is still connecting as connected, and returns false when there is no
     * active network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo aNet = manager.getActiveNetworkInfo();

        if (aNet != null && aNet.isConnectedOrConnecting()) {

            return true;
        } else {


            return false;
        }
    }



    /**
     * Shares a store link to this app through a chooser. If no activity is found, it falls back to
     * a plain send intent with FLAG_ACTIVITY_NEW_TASK, carrying the invitation_deep_link text
     * followed by the package name.
     */
    public static void shareApp(Context mContext) {

        final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName());

        try {
            final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.invitation_message) + " \n \n" + uri.toString());

            mContext.startActivity(Intent.createChooser(sharingIntent, "Add Members"));

        } catch (ActivityNotFoundException e) {

            final Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            shareIntent.setAction(Intent.ACTION_SEND);

            shareIntent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.invitation_message) + "\n" + mContext.getString(R.string.invitation_deep_link) + mContext.getPackageName());
            shareIntent.setType("text/plain");

            mContext.startActivity(shareIntent);

        }

    }
}
