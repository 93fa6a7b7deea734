/*
 * A bean for one place: its title and description fill the list rows, and its latitude and
 * longitude position the map and panorama screens.
 */
package com.rennetec.streetview.place;

/**
 * One place of data.json: shown in the lists and stored as JSON by Gson.
 */
public class PlaceDataModel {

    private String title;
    private String description;
    /**
     * Primitive doubles, so a place stored without coordinates reads back as 0.0, not null. Title
     * and description stay null until set.
     */
    private double latitude;
    private double longitude;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
