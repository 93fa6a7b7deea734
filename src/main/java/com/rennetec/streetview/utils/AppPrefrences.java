/*
 * Stores and reads app state in the default SharedPreferences. It covers the current and
 * destination coordinates, kept as decimal strings, plus the map type, a rate-us flag and two
 * place lists kept as Gson JSON arrays. The coordinate savers write nothing when either component
 * is zero, so the matching getters fall back to 0.0 for an unset value. Each list setter reads the
 * stored list, drops any entry whose title or name matches ignoring case, puts the new entry in
 * front and writes the whole list back, so the newest entry sits at index 0.
 */
package com.rennetec.streetview.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennetec.streetview.models.Place;
import com.rennetec.streetview.place.PlaceDataModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Application preferences
 */

public class AppPrefrences {

    /**
     * Writes through apply(), so the disk write is asynchronous. A location with latitude or
     * longitude exactly 0.0 leaves the earlier values in place; for example (0.0, 12.5) writes
     * nothing.
     */
    public static void saveLocation(Context context, LatLng location) {

        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);

        Editor ed = sp.edit();

        if (location.latitude != 0.0 && location.longitude != 0.0) {
            ed.putString(PreferencesKeys.LATITUDE, String.valueOf(location.latitude));
            ed.putString(PreferencesKeys.LONGITUDE,
                    String.valueOf(location.longitude));
        }
        ed.apply();


    }

    /**
     * Parses the string written by saveLocation; with nothing saved, the default "0.0" parses to
     * 0.0.
     */
    public static double getLatitude(Context context) {

        String result = PreferenceManager.getDefaultSharedPreferences(context).getString(PreferencesKeys.LATITUDE, "0.0");

        return Double.parseDouble(result);

    }

    public static double getLongitude(Context context) {

        String result = PreferenceManager.getDefaultSharedPreferences(context).getString(PreferencesKeys.LONGITUDE, "0.0");

        return Double.parseDouble(result);


    }

    /**
     * Uses commit(), so the value is on disk when this returns; getMapType falls back to SATELLITE
     * when nothing was stored.
     */
    public static void saveMapType(Context context, String maptype) {
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);

        Editor ed = sp.edit();
        ed.putString(PreferencesKeys.MAP_TYPE, maptype);
        ed.commit();
    }

    public static String getMapType(Context context) {
        String mapType = PreferenceManager.getDefaultSharedPreferences(context).getString(PreferencesKeys.MAP_TYPE, PreferencesKeys.SATELLITE);
        return mapType;
    }

    /**
     * Uses the same zero check as saveLocation, but on separate destination keys and with a
     * synchronous commit().
     */
    public static void saveDestinationLocation(Context context, LatLng location) {

        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);

        Editor ed = sp.edit();

        if (location.latitude != 0.0 && location.longitude != 0.0) {
            ed.putString(PreferencesKeys.LATITUDE_DEST, String.valueOf(location.latitude));
            ed.putString(PreferencesKeys.LONGITUDE_DEST,
                    String.valueOf(location.longitude));
        }
        ed.commit();


    }

    /**
     * Returns 0.0 until saveDestinationLocation has stored a pair with no zero component.
     */
    public static double getDestLatitude(Context context) {

        String result = PreferenceManager.getDefaultSharedPreferences(context).getString(PreferencesKeys.LATITUDE_DEST, "0.0");

        return Double.parseDouble(result);

    }

    public static double getDestLongitude(Context context) {

        String result = PreferenceManager.getDefaultSharedPreferences(context).getString(PreferencesKeys.LONGITUDE_DEST, "0.0");

        return Double.parseDouble(result);


    }

    /**
     * Deserializes the JSON array stored under MY_SAVED_PLACES. With nothing stored the result can
     * be null, which setLiveSavedPlaces checks before use.
     */
    public static ArrayList<PlaceDataModel> getLiveSavedPlaces(Context c) {
        String placesJson = PreferenceManager.getDefaultSharedPreferences(c).
                getString(PreferencesKeys.MY_SAVED_PLACES, "");
        ArrayList<PlaceDataModel> places = new Gson().fromJson(placesJson, new TypeToken<ArrayList<PlaceDataModel>>() {
        }.getType());
        return places;
    }

    /**
     * Puts place first, then appends the earlier places minus any whose title equals place's title
     * ignoring case. For example, saving "Louvre" over [louvre, Eiffel] stores [Louvre, Eiffel].
     * Unlike setRecentPlaces, this list has no size cap, and it is rewritten with commit().
     */
    public static void setLiveSavedPlaces(Context context, PlaceDataModel place) {
        ArrayList<PlaceDataModel> recentPlaces = new ArrayList<>();

        recentPlaces.add(place);
        ArrayList<PlaceDataModel> prevPlaces = getLiveSavedPlaces(context);
        if (prevPlaces != null && prevPlaces.size() > 0) {
            Iterator<PlaceDataModel> iterator = prevPlaces.iterator();
            while (iterator.hasNext()) {
                PlaceDataModel temp = iterator.next();
                if (temp.getTitle().equalsIgnoreCase(place.getTitle())) {
                    iterator.remove();
                }
            }
            recentPlaces.addAll(prevPlaces);
        }
        String value = new Gson().toJson(recentPlaces, new TypeToken<ArrayList<PlaceDataModel>>() {
        }.getType());
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PreferencesKeys.MY_SAVED_PLACES, value).commit();
    }


    /**
     * Defaults to true, so the prompt shows until false is saved.
     */
    public static boolean isShowRateUs(Context context) {

        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ShowRateUs", true);

    }
    /**
     * Stores the given state as-is under the key isShowRateUs reads: false hides the prompt and
     * true shows it again.
     */
    public static void saveNeverShowRateUs(Context context, boolean state) {
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);

        Editor ed = sp.edit();
        ed.putBoolean("ShowRateUs", state);
        ed.apply();
    }
    /**
     * Lists written here hold at most 40 places. After same-name entries are removed, an older
     * entry at index 39 is dropped before the new place goes in front. For example, 40 stored
     * names with no match lose index 39, leaving 39, and the new one makes 40.
     */
    public static void setRecentPlaces(Context context, Place place) {
        ArrayList<Place> recentPlaces = new ArrayList<>();
        recentPlaces.add(place);
        ArrayList<Place> prevPlaces = getRecentPlaces(context);
        if (prevPlaces != null && prevPlaces.size() > 0) {
            Iterator<Place> iterator = prevPlaces.iterator();
            while (iterator.hasNext()) {
                Place temp = iterator.next();
                if (temp.name.equalsIgnoreCase(place.name)) {
                    iterator.remove();
                }
            }
            if (prevPlaces.size() > 39) {
                prevPlaces.remove(39);
            }
            recentPlaces.addAll(prevPlaces);
        }
        String value = new Gson().toJson(recentPlaces, new TypeToken<ArrayList<Place>>() {
        }.getType());
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PreferencesKeys.RECENT_PLACES, value).commit();
    }

    /**
     * Like getLiveSavedPlaces, this can return null when no recent places have been stored.
     */
    public static ArrayList<Place> getRecentPlaces(Context c) {
        String placesJson = PreferenceManager.getDefaultSharedPreferences(c).
                getString(PreferencesKeys.RECENT_PLACES, "");
        ArrayList<Place> places = new Gson().fromJson(placesJson, new TypeToken<ArrayList<Place>>() {
        }.getType());
        return places;
    }
}
