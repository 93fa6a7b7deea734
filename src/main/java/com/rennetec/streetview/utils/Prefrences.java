/*
 * Keeps one PlaceDataModel and one FeaturedPlaceModel as Gson JSON. Each lives in its own private
 * SharedPreferences file, whose file name equals its key. Each slot holds a single object, so
 * every save replaces the previous one.
 */
package com.rennetec.streetview.utils;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.rennetec.streetview.models.FeaturedPlaceModel;
import com.rennetec.streetview.place.PlaceDataModel;

public class Prefrences  {

    /**
     * Writes with apply(), so the write to disk is asynchronous.
     */
    public static void saveRecentPlace( Context context ,PlaceDataModel placeDataModel) {

        SharedPreferences mPrefs = context.getSharedPreferences("placeDataModel", MODE_PRIVATE);
        Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(placeDataModel);
        prefsEditor.putString("placeDataModel", json);
        prefsEditor.apply();


    }


    /**
     * Returns null when nothing has been saved, since Gson turns a null string into a null object.
     */
    public static PlaceDataModel getRecentPlace(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("placeDataModel", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString("placeDataModel", null);
        return gson.fromJson(json, PlaceDataModel.class);
    }


    /**
     * Same single-slot pattern as saveRecentPlace, in a separate file.
     */
    public static void saveFeaturedPlace( Context context ,FeaturedPlaceModel featuredPlaceModel) {

        SharedPreferences mPrefs = context.getSharedPreferences("featuredplaceDataModel", MODE_PRIVATE);
        Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(featuredPlaceModel);
        prefsEditor.putString("featuredplaceDataModel", json);
        prefsEditor.apply();


    }


    /**
     * Also returns null until saveFeaturedPlace has run.
     */
    public static FeaturedPlaceModel getFeaturedPlace(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("featuredplaceDataModel", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString("featuredplaceDataModel", null);
        return gson.fromJson(json, FeaturedPlaceModel.class);
    }
}
