/*
 * Declares a Retrofit service with one call that requests nearby places, sending location, radius,
 * key and page token as query parameters and returning the response as a PlacesList.
 */
package com.rennetec.streetview.rest;

import com.rennetec.streetview.models.PlacesList;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Interface class for APIs
 */
public interface IRestClient {

    /**
     * The path is resolved against the Retrofit base URL, and each query name comes from
     * Fields.GooglePlaces.
     */
    @GET("maps/api/place/search/json")
    Call<PlacesList> getNearbyPlaces(@Query(Fields.GooglePlaces.LOCATION) String location, @Query(Fields.GooglePlaces.RADIUS) String radius,
                                     @Query(Fields.GooglePlaces.KEY) String key, @Query(Fields.GooglePlaces.NEXT_PAGE_TOKEN) String token);
}
