/*
 * A plain bean for one featured group: the launcher shows its label, and its featured list holds
 * the group's places in the order the sub-list screen shows them.
 */
package com.rennetec.streetview.models;

import com.rennetec.streetview.place.PlaceDataModel;

import java.util.ArrayList;

/**
 * One group of data.json: its label and its places.
 */
public class FeaturedPlaceModel {

    private String label;
    private ArrayList<PlaceDataModel> featured;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this group.
     */
    public ArrayList<PlaceDataModel> getFeatured() {
        return featured;
    }

    public void setFeatured(ArrayList<PlaceDataModel> featured) {
        this.featured = featured;
    }
}
