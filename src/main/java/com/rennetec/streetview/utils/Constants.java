/*
 * Shared constant values: an OK status string, zero default coordinates, a Places API key string,
 * place-related key names and a nearby-search radius kept as a string.
 */
package com.rennetec.streetview.utils;

public class Constants {

    public static final String STATUS_CODE_OK = "OK";
    public static final double DEFAULT_LAT = 0;
    public static final double DEFAULT_LON = 0;

    public static final String GOOGLE_PLACE_SERVER_API_KEY="YOUR_GOOGLE_PLACES_API_KEY";

    public static final String PLACES_TAG = "PLACES_TAG";
    public static final String PLACES_TITLE = "places_title";
    public static final String PLACES_RESULT = "places_result";
    public static final String PLACES_TYPE = "places_type";
    public static final String RADIUS_NEARBY_LOCATION = "10000";
}
