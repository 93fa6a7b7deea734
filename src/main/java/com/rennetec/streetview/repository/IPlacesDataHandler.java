package com.rennetec.streetview.repository;

import com.rennetec.streetview.models.PlacesList;

/**
 * Interface class to communicate between classes
 */
public interface IPlacesDataHandler {
    /**
     * Gets the parsed list on success; onError gets a message instead.
     */
    void onPlacesResponse(PlacesList placesList);

    void onError(String errorMessage);
}
