package com.rennetec.streetview.rest;

/**
 * Place API request and response fields
 */
public class Fields {
    /**
     * Request params fields
     */
    public static final class GooglePlaces {
        /**
         * Query parameter names for the places request; the next page token is sent as
         * "pagetoken".
         */
        public static final String LOCATION = "location";
        public static final String RADIUS = "radius";
        public static final String TYPE = "type";
        public static final String KEY = "key";
        public static final String NEXT_PAGE_TOKEN = "pagetoken";
    }
}
