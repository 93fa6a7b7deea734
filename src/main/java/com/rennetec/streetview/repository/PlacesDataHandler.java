/*
 * Implements both data handler callbacks with empty bodies, so any places list or error message
 * passed in is dropped.
 */
package com.rennetec.streetview.repository;

import com.rennetec.streetview.models.PlacesList;

public class PlacesDataHandler implements IPlacesDataHandler {

    @Override
    public void onPlacesResponse(PlacesList placesList) {

    }

    @Override
    public void onError(String errorMessage) {

    }
}
